/*
 * Hand-written serializer for SendMessageRequestDto, where "author" is element 0 and "message" is
 * element 1. Serialization writes both elements in that order. Deserialization reads elements in
 * whatever order the input gives, records each one in a bitmask, and fails if either is missing.
 */
package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [SendMessageRequestDto] with the required elements "author" and "message".
 */
@OptIn(InternalSerializationApi::class)
internal object SendMessageRequestDtoSerializer : GeneratedSerializer<SendMessageRequestDto> {
    /**
     * The serial name and element order here fix the indices 0 and 1 that serialize, deserialize
     * and childSerializers all rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto") {
            element<AuthorDto>("author")
            element<SendMessageDto>("message")
        }

    /**
     * Returned in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AuthorDto.serializer(), SendMessageDto.serializer())

    override fun serialize(encoder: Encoder, value: SendMessageRequestDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, AuthorDto.serializer(), value.author)
            encodeSerializableElement(descriptor, 1, SendMessageDto.serializer(), value.message)
        }
    }

    override fun deserialize(decoder: Decoder): SendMessageRequestDto {
        // Bit 1 marks author as read and bit 2 marks message as read, so 3 means both are present.
        var seen = 0
        var author: AuthorDto? = null
        var message: SendMessageDto? = null
        decoder.decodeStructure(descriptor) {
            var reading = true
            while (reading) {
                // Any index other than DECODE_DONE, 0 or 1 ends decoding with a
                // SerializationException.
                when (val currentIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        author = decodeSerializableElement(descriptor, 0, AuthorDto.serializer(), author)
                        seen = seen or 1
                    }
                    1 -> {
                        message = decodeSerializableElement(descriptor, 1, SendMessageDto.serializer(), message)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $currentIndex")
                }
            }
        }
        // Both elements are required.
        if ((seen and 3) != 3) {
            // For example, input with only "author" leaves seen at 1, and 1 and 3 is 1, not 3, so
            // the exception reports "message" as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both values are non-null here, because each bit is set only right after its variable is
        // assigned.
        return SendMessageRequestDto(author!!, message!!)
    }

    /**
     * The type has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
