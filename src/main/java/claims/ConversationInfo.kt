package claims

/**
 * The claims of a user's JWT that the chat reads: details is the user's external id, expiresAt
 * the expiry in epoch seconds when the token has one.
 */
data class ConversationInfo(val details: String, val expiresAt: Long?)
