package app.action

/**
 * A proactive referral is to be recorded on conversationId.
 */
internal data class ConversationReferralEffect(val conversationId: String) : Event()
