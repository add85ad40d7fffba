package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the type name "carousel"; renaming it breaks decoding of existing payloads.
 */
@Serializable
@SerialName("carousel")
data class Carousel(
    val items: List<CarouselItem>,
) : MessageContent(ContentType.CAROUSEL)
