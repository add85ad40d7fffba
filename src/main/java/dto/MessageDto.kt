/*
 * Serializable message record, mostly nullable fields; the internal constructor limits creation to
 * this module, while its properties stay readable anywhere. Metadata values and coordinates are
 * marked @Contextual, so their serializers must be registered in the serializers module of the
 * format in use, or encoding fails at runtime.
 */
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
    val coordinates: @Contextual CoordinatesDto?,
    val location: LocationDto?,
    val actions: List<MessageActionDto>?,
    val items: List<MessageItemDto>?,
    val displaySettings: DisplaySettingsDto?,
    val blockChatInput: Boolean?,
    val fields: List<MessageFieldDto>?,
    val quotedMessageId: String?,
    val source: MessageSourceDto?,
    val attachmentId: String?,
    val htmlText: String?
)
