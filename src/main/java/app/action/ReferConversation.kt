package app.action

/** Records the proactive referral on conversationId. */
internal data class ReferConversation(val conversationId: String) : InitialState()
