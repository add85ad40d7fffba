package app.conversation.model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A member of a conversation: its participant id, its user id, how many messages it has not
 * read, and when it last read.
 */
@Serializable
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Contextual val lastRead: LocalDateTime?,
)
