package app.core

/** A conversation was removed for the user. */
data class ConversationRemoved(val conversationId: String) : ConversationKitEvent()
