package app.action

/** The conversation conversationId was forgotten. */
internal data class ConversationCleared(val conversationId: String) : Event()
