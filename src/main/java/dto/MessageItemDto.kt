package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One card of a carousel message.
 */
@Serializable
data class MessageItemDto(
    val title: String,
    val description: String? = null,
    val actions: List<MessageActionDto> = emptyList(),
    val size: String? = null,
    val metadata: Map<String, @Contextual Any>? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
)
