package app.core2

import claims.ConversationInfo

/** The app's check of a decoded JWT. */
object JwtExpiry {
    /** True when the token's expiry has passed. */
    @JvmStatic
    fun isExpired(claims: ConversationInfo): Boolean =
        claims.expiresAt?.let { it * 1000 <= System.currentTimeMillis() } ?: false
}
