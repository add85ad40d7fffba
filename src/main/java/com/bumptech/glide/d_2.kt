package com.bumptech.glide

import claims.ConversationInfo

/** The app's check of a decoded JWT (an optimiser-named helper of the app, not Glide's). */
object d_2 {
    /** True when the token's expiry has passed. */
    @JvmStatic
    fun c(claims: ConversationInfo): Boolean =
        claims.expiresAt?.let { it * 1000 <= System.currentTimeMillis() } ?: false
}
