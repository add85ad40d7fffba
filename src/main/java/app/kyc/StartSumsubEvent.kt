/*
 * Asks the UI to launch the identity SDK with an access token, the token expiry handler and a
 * locale; toString prints all three, including the token.
 */
package app.kyc

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import java.util.Locale

data class StartSumsubEvent(
    val accessToken: String,
    val tokenExpirationHandler: TokenExpirationHandler,
    val locale: Locale,
) : KycCoordinationEvent {

    override fun toString(): String =
        "StartSumsub(accessToken=$accessToken, tokenExpirationHandler=$tokenExpirationHandler, locale=$locale)"
}
