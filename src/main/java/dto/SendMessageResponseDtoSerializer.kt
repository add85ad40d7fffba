/*
 * Decodes and encodes SendMessageResponseDto as a one-element structure whose messages list uses
 * the first entry of SendMessageResponseDto.serializers. Decoding sets bit 0x1 when messages is
 * read and throws a missing-field exception if it never was. Encoding always writes the list.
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Decodes a response with a single required "messages" list of MessageDto.
 */
object SendMessageResponseDtoSerializer : GeneratedSerializer<SendMessageResponseDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.SendMessageResponseDto",
        this,
        1
    ).apply {
        addElement("messages", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Uses the same array entry as deserialize and serialize, keeping the element's serializer
     * consistent across all three.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SendMessageResponseDto.serializers[0]
    )

    /**
     * The shared serializers are typed for Any?, so decoded values must be cast back to lists of
     * MessageDto.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SendMessageResponseDto {
        val s: CompositeDecoder = decoder.beginStructure(descriptor)
        val serial1: Array<KSerializer<Any?>> = SendMessageResponseDto.serializers
        var bits0 = 0
        var l0: List<MessageDto>? = null
        loop@ while (true) {
            when (val index = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    bits0 = bits0 or 0x1
                    // Passing the current l0 as the previous value lets the list serializer decide
                    // how a repeated messages key combines with what was already read.
                    l0 = s.decodeSerializableElement(descriptor, 0, serial1[0], l0) as List<MessageDto>?
                }

                else -> throw UnknownFieldException(index)
            }
        }
        s.endStructure(descriptor)
        // "messages" is required
        if (bits0 and 0x1 != 0x1) {
            throwMissingFieldException(bits0, 0x1, descriptor)
        }
        // Reached only when bit 0x1 is set, so l0 was assigned by the decode step above.
        return SendMessageResponseDto(
            l0 as List<MessageDto>
        )
    }

    override fun serialize(encoder: Encoder, obj: SendMessageResponseDto) {
        val out = encoder.beginStructure(descriptor)
        val serial2: Array<KSerializer<Any?>> = SendMessageResponseDto.serializers
        out.encodeSerializableElement(descriptor, 0, serial2[0], obj.messages)
        out.endStructure(descriptor)
    }
}
