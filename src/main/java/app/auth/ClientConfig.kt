package app.auth

/**
 * Hands out the session's current tokens for the request headers: the access token for X-Token,
 * the refresh token for X-Refresh-Token.
 */
interface ClientConfig {
    fun getToken(): String

    fun getRefreshToken(): String
}
