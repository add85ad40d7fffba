package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * Represents paginated conversation results
 */
@Serializable
data class ConversationsPagination(
    val conversations: List<Conversation>,
    val hasMore: Boolean,
)
