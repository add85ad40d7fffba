package app.rememberme

import apicall.flowIo
import app.authentication.state.MerchantHint
import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest

/**
 * Each method forwards its arguments unchanged to AuthenticationApi inside flowIo and returns what
 * flowIo yields.
 */
class AuthenticationRepository(
    val authenticationApi: AuthenticationApi
) {

    suspend fun authenticate(merchantHint: MerchantHint) = flowIo {
        authenticationApi.authenticate(
            merchantHint = merchantHint
        )
    }

    suspend fun fetchAuthentication(authId: String) = flowIo {
        authenticationApi.fetchAuthentication(authId)
    }

    suspend fun respondToChallenge(
        authId: String,
        challengeRequest: RespondChallengeRequest
    ) = flowIo {
        authenticationApi.respondToChallenge(
            authId = authId,
            challengeRequest = challengeRequest
        )
    }

}
