/*
 * Holds one conversation's details, participants and messages as a kotlinx.serialization model.
 * The LocalDateTime fields and the metadata values are @Contextual, so decoding needs a
 * serializers module that supplies them.
 */
package app.conversation.model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * routingStatus becomes UNKNOWN when the field is absent from the input.
 */
@Serializable
data class Conversation(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,
    val business: List<String>,
    @Contextual
    val businessLastRead: LocalDateTime?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val participants: List<Participant>,
    val messages: List<ConversationItem>,
    val hasPrevious: Boolean,
    val status: ConversationStatus,
    val metadata: Map<String, @Contextual Any>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    @Contextual
    val createdAt: LocalDateTime?
)
