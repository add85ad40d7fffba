package com.ixrevan.sns.core.data.listener

/**
 * Asked for a new access token when the backend refuses the current one.
 */
interface TokenExpirationHandler {

    /** Returns the new access token, or null when none can be had. */
    fun onTokenExpired(): String?
}
