package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * Paging flags are nullable, so an absent flag stays distinct from false.
 */
@Serializable
 data class MessageList(
    val messages: List<ConversationItem>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
