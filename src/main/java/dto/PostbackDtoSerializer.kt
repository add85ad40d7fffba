/*
 * Hand-written serializer for PostbackDto with a single required string element, actionId.
 * Decoding loops over element indexes until DECODE_DONE and passes a presence mask with the value
 * to PostbackDto's constructor; encoding writes actionId at index 0.
 */
package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object PostbackDtoSerializer : GeneratedSerializer<PostbackDto> {
    /**
     * Serial name plus one element at index 0; the count 1 must match the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.PostbackDto",
        PostbackDtoSerializer,
        1
    ).apply { addElement("actionId", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): PostbackDto {
        val descriptor = descriptor

        return decoder.beginStructure(descriptor).run {
            var isDecoding = true
            // mask of the elements that were read
            var index = 0
            var actionId: String? = null

            while (isDecoding) {
                // Index 0 is the only known element; any other index throws UnknownFieldException.
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isDecoding = false
                    0 -> {
                        actionId = decodeStringElement(descriptor, 0)
                        // Marks bit 0 as read; if actionId never appears, the constructor gets
                        // mask 0 and a null actionId.
                        index = 1
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            // Must follow the loop so the decoder can close the structure.
            endStructure(descriptor)

            PostbackDto(index, actionId)
        }
    }

    override fun serialize(encoder: Encoder, value: PostbackDto) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).run {
            // actionId is written as a plain, non-null string.
            encodeStringElement(descriptor, 0, value.actionId)
            endStructure(descriptor)
        }
    }
}
