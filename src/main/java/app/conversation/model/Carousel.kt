package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serialized under the type name "carousel"; renaming it breaks decoding of existing payloads.
 */
@Serializable
@SerialName("carousel")
data class Carousel(
    val items: List<CarouselItem>,
) : MessageContent(ContentType.CAROUSEL) {
    companion object {
        /** The element serializers by index, as CarouselSerializer reads them (items at 0). */
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(CarouselItem.serializer()))
    }
}
