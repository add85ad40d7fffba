package app.util3

import app.auth.ClientConfig
import com.jalronex.data.mappers.JwtMapper

/**
 * Keeps the session's tokens in memory once the auth mediators have set them; both start empty,
 * so requests before sign-in carry empty token headers. [mapper] reads the tokens' payloads.
 */
class TokenProviderImpl(val mapper: JwtMapper) : ClientConfig {
    @JvmField
    var accessToken: String = ""

    @JvmField
    var refreshToken: String = ""

    override fun getToken(): String = accessToken

    override fun getRefreshToken(): String = refreshToken
}
