/*
 * Requests a CVV token by wrapping cardToken in TokenData inside a CvvTokenPayload, sending
 * authToken with a "Bearer " prefix, and returning the suspended api result untyped.
 */
package app.auth.state

import app.rememberme.TokeniseRepository
import com.garvatro.components.rememberme.model.CvvTokenPayload
import com.garvatro.components.rememberme.model.TokenData

/**
 * Coroutine wrapper for createCvvToken().
 */
class CvvTokenCoroutine(
    val provider: TokeniseRepository,
    val cardToken: String,
    val authToken: String
) {
    suspend fun invoke(): Any? = provider.api.createCvvToken(
        authorization = "Bearer $authToken",
        body = CvvTokenPayload(
            TokenData(cardToken)
        )
    )
}
