/*
 * A serializer for WaitTimeDataResponse that wraps one WaitTimeData under the wire key "data",
 * which maps to the property waitTimeData. serialize writes that single element through
 * WaitTimeData's serializer. deserialize loops over the element indices the decoder yields,
 * decodes index 0 and rejects any other index with UnknownFieldException.
 */
package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object WaitTimeDataResponseSerializer : GeneratedSerializer<WaitTimeDataResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.WaitTimeDataResponse", this, 1).apply {
                    addElement("data", false)
    }

        override fun serialize(encoder: Encoder, value: WaitTimeDataResponse) {
            val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeSerializableElement(descriptor, 0, WaitTimeData.serializer(), value.waitTimeData)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): WaitTimeDataResponse {
            val compositeInput = decoder.beginStructure(descriptor)
            var waitTimeData: WaitTimeData? = null
            // Presence is tracked apart from the value because the element has no default; if the
            // loop ends without seeing index 0, construction throws MissingFieldException naming
            // "data".
            var seenOne = false
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        seenOne = true
                        // If "data" appears more than once, the previously decoded value is passed
                        // to the decoder as the old value.
                        waitTimeData = compositeInput.decodeSerializableElement(descriptor, 0, WaitTimeData.serializer(), waitTimeData)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            return WaitTimeDataResponse(waitTimeData = if (seenOne) waitTimeData!! else throw MissingFieldException("data", descriptor.serialName))
        }

        /**
         * The order must match the descriptor's element indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(WaitTimeData.serializer())
}
