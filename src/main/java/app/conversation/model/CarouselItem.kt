package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One card of a carousel.
 */
@Serializable
data class CarouselItem(
    val title: String,
    val description: String?,
    val actions: List<EventBase>,
    val size: MessageItemSize,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
)
