package app.action

/**
 * The server reported a change to conversationId; the store refreshes it.
 */
internal data class ConversationChangedEffect(val conversationId: String) : Event()
