package dto

import kotlinx.serialization.Serializable

/** A page of a conversation's messages, with whether older and newer ones exist. */
@Serializable
data class MessageListResponseDto(
    val messages: List<MessageDto>,
    val hasPrevious: Boolean? = null,
    val hasNext: Boolean? = null,
)
