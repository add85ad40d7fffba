package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MessageDto internal constructor(
    val id: String,
    val authorId: String,
    val role: String,
    val subroles: List<String>?,
    val name: String?,
    val avatarUrl: String?,
    val received: Double,
    val type: String,
    val text: String?,
    val textFallback: String?,
    val altText: String?,
    val payload: String?,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
    val mediaSize: Long?,
    val coordinates: CoordinatesDto?,
    val location: LocationDto?,
    val actions: List<MessageActionDto>?,
    val items: List<CarouselCard>?,
    val displaySettings: DisplaySettings?,
    val blockChatInput: Boolean?,
    val fields: List<BalanceTypeBValue>?,
    val quotedMessageId: String?,
    val source: MessageSource?,
    val attachmentId: String?,
    val htmlText: String?
)
