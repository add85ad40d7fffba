package app.conversation.model

import java.time.LocalDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A message of a conversation. received is when the server got it (beforeTimestamp holds the same
 * instant in epoch seconds, the paging key); created is when this client made it; localId is the id
 * this client gave it before the server assigned id.
 */
@Serializable
data class ConversationItem(
    val id: String,
    val author: Author,
    val status: MessagePayload,
    @Contextual val created: LocalDateTime?,
    @Contextual val received: LocalDateTime,
    val beforeTimestamp: Double,
    val content: MessageContent,
    val metadata: Map<String, @Contextual Any>?,
    val sourceId: String?,
    val localId: String,
    val payload: String?,
) {
    /** The author's display name. */
    val displayName: String
        get() = author.displayName

    /** True when participant wrote this message. */
    fun isAuthoredBy(participant: Participant?): Boolean = participant != null && author.userId == participant.userId

    companion object {
        /**
         * A new message written by the user on this device: pending, with a fresh local id used as
         * its id until the server assigns one.
         */
        fun create(
            content: MessageContent,
            metadata: Map<String, Any>? = null,
            payload: String? = null,
        ): ConversationItem {
            val localId = UUID.randomUUID().toString()
            val now = LocalDateTime.now()
            return ConversationItem(
                id = localId,
                author = Author(),
                status = PendingStatus(),
                created = now,
                received = now,
                beforeTimestamp = now.atZone(java.time.ZoneId.systemDefault()).toEpochSecond().toDouble(),
                content = content,
                metadata = metadata,
                sourceId = null,
                localId = localId,
                payload = payload,
            )
        }
    }
}
