/*
 * Serializable pairing of an author with the message being sent.
 */
package dto

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequestDto(
    val author: AuthorDto,
    val message: SendMessageDto
)
