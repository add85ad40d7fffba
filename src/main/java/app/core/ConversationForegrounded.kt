package app.core

/** The screen of conversationId came to the foreground. */
data class ConversationForegrounded(val conversationId: String) : ConversationKitEvent()
