package app.util3

import app.auth.ClientConfig
import com.jalronex.data.mappers.JwtMapper
import kotlinx.coroutines.flow.MutableStateFlow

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

    /**
     * The access token as a state the mediators hand each new token to right after setting
     * [accessToken] (update in the password mediator, setToken in the auth mediator).
     */
    class TokenHolder {
        // Null until the first token is handed over: the socket connects with none before that.
        val token = MutableStateFlow<String?>(null)

        fun update(value: String) {
            token.value = value
        }

        fun setToken(value: String) = update(value)
    }

    val accessTokenHolder = TokenHolder()

    val tokenStore: TokenHolder get() = accessTokenHolder
}
