/*
 * Decodes and encodes MessageFieldOptionDto as a structure of two strings, with name at index 0
 * and label at index 1. Decoding records each element it sees as a mask bit and rejects the object
 * unless both bits are set. The descriptor, childSerializers and both directions all share this
 * index order.
 */
package dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps an option object with required "name" and "label" strings onto MessageFieldOptionDto.
 */
object MessageFieldOptionDtoSerializer : GeneratedSerializer<MessageFieldOptionDto> {
    /**
     * The element count 2 sizes the descriptor for the two addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto",
        this,
        2
    ).apply {
        addElement("name", isOptional = false)
        addElement("label", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Listed in element index order, with one string serializer each for name and label.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): MessageFieldOptionDto {
        val s: CompositeDecoder = decoder.beginStructure(descriptor)
        // 0x1 marks name as seen and 0x2 marks label; input with only name leaves bits0 at 1,
        // which fails the 0x3 check below.
        var bits0 = 0
        var l0: String? = null
        var l1: String? = null
        loop@ while (true) {
            // Elements may arrive in any order; a repeated key overwrites the earlier value.
            when (val index = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    bits0 = bits0 or 0x1
                    l0 = s.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    bits0 = bits0 or 0x2
                    l1 = s.decodeStringElement(descriptor, 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closed before the required check, so the structure is fully read even when it is then
        // rejected.
        s.endStructure(descriptor)
        // Both fields are required
        if (bits0 and 0x3 != 0x3) {
            throwMissingFieldException(bits0, 0x3, descriptor)
        }
        return MessageFieldOptionDto(
            l0 as String,
            l1 as String,
        )
    }

    override fun serialize(encoder: Encoder, obj: MessageFieldOptionDto) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, obj.name)
        out.encodeStringElement(descriptor, 1, obj.label)
        out.endStructure(descriptor)
    }
}
