package dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The server's answer to a sent message: the stored messages. Its serializer is
 * SendMessageResponseDtoSerializer.
 */
@kotlinx.serialization.Serializable(with = SendMessageResponseDtoSerializer::class)
data class SendMessageResponseDto(
    val messages: List<MessageDto>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>> = arrayOf(ListSerializer(MessageDto.serializer()) as KSerializer<Any?>)
    }
}
