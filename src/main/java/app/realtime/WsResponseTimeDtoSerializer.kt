/*
 * Serializer that reads and writes WsResponseTimeDto as a structure of two Long elements, upper at
 * index 0 and lower at index 1. Decoding loops over element indices until the decoder reports the
 * end. It records which elements arrived in a bit mask and passes that mask to the constructor
 * along with the values.
 */
package app.realtime

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WsResponseTimeDtoSerializer : GeneratedSerializer<WsResponseTimeDto> {
    /**
     * Both elements are added as non-optional, and the order in which they are added fixes their
     * indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.faye.WsResponseTimeDto", this, 2)
            .also { pluginGeneratedSerialDescriptor ->
                pluginGeneratedSerialDescriptor.addElement("upper", false)
                pluginGeneratedSerialDescriptor.addElement("lower", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), Long.serializer())
    }

    override fun deserialize(decoder: Decoder): WsResponseTimeDto {
        val descriptor = descriptor
        val decoderStructure = decoder.beginStructure(descriptor)

        // Bit mask of the elements that were read
        var seen = 0
        var upper: Long = 0
        var lower: Long = 0
        // Set to 2 only to leave the loop once decodeElementIndex returns -1, which marks the end
        // of the structure.
        var decoding = 0

        while (decoding < 2) {
            // Any index other than 0, 1 or -1 fails with UnknownFieldException.
            when (val index = decoderStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = 2
                0 -> {
                    upper = decoderStructure.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    lower = decoderStructure.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoderStructure.endStructure(descriptor)

        // If both elements were read the mask is 3; a missing element leaves its bit clear and its
        // value at 0.
        return WsResponseTimeDto(seen, upper, lower)
    }

    override fun serialize(encoder: Encoder, value: WsResponseTimeDto) {
        val descriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written in index order, upper then lower.
        output.encodeLongElement(descriptor, 0, value.upper)
        output.encodeLongElement(descriptor, 1, value.lower)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
