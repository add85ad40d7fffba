/*
 * A hand-written kotlinx.serialization serializer for Downloading, encoded as a structure with two
 * elements: statusType at index 0, which is required, and id at index 1, which is optional and
 * defaults to "DOWNLOADING". serialize writes the elements in index order and may skip id when it
 * equals its default. deserialize reads elements in whatever order the decoder yields them,
 * records which ones appeared in a bitmask, then builds Downloading, filling in the default id or
 * throwing when statusType is missing. The descriptor, childSerializers and both methods must keep
 * the same indices and default so that encoded output reads back unchanged.
 */
package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DownloadingSerializer : GeneratedSerializer<Downloading> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("downloading", this, 2).apply {
                    addElement("statusType", false)
                    addElement("id", true)
    }

        override fun serialize(encoder: Encoder, value: Downloading) {
            val compositeOutput = encoder.beginStructure(descriptor)
            // Status type inherited from the payload base class
            compositeOutput.encodeSerializableElement(descriptor, 0, StatusType.serializer(), value.statusType)
            val id = value.id
            // id is skipped only when the format does not force defaults and id equals the
            // default. For example, id "DOWNLOADING" is omitted here and deserialize restores it,
            // so the value still round-trips.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || id != "DOWNLOADING") {
                compositeOutput.encodeStringElement(descriptor, 1, id)
            }
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): Downloading {
            val compositeInput = decoder.beginStructure(descriptor)
            // Bit 0b1 marks statusType as seen and bit 0b10 marks id; if id appears more than
            // once, the last value wins.
            var seenBits = 0
            var statusType: StatusType? = null
            var id: String? = null
            loop@ while (true) {
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        seenBits = seenBits or 0b1
                        statusType = compositeInput.decodeSerializableElement(descriptor, 0, StatusType.serializer(), statusType)
                    }
                    1 -> {
                        seenBits = seenBits or 0b10
                        id = compositeInput.decodeStringElement(descriptor, 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeInput.endStructure(descriptor)
            return Downloading(
                statusType = if (seenBits and 0b1 == 0b1) statusType!! else throw MissingFieldException("statusType", descriptor.serialName),
                id = if (seenBits and 0b10 == 0b10) id!! else "DOWNLOADING"
            )
        }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StatusType.serializer(), String.serializer())
}
