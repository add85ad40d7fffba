package app.core

/** The screen of conversationId went to the background. */
data class ConversationBackgrounded(val conversationId: String) : ConversationKitEvent()
