/*
 * Wraps three calls of a challenge flow: creating a challenge from a merchant hint, creating a
 * hint for an id, and answering a challenge by id. The class holds no state besides the API, and
 * no method calls another.
 */
package app.rememberme

import apicall.flowIo
import app.authentication.state.ChallengeResult
import app.authentication.state.MerchantHint
import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.model.authentication.CreateChallengeRequestBody
import com.garvatro.components.rememberme.model.authentication.CreateHintRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest

/**
 * Each method sends its arguments to AuthenticationApi inside flowIo and returns what flowIo
 * yields.
 */
class AuthenticationRepository(
    val authenticationApi: AuthenticationApi
) {

    suspend fun authenticate(merchantHint: MerchantHint) = flowIo {
        authenticationApi.createChallenge(
            body = CreateChallengeRequestBody("hint", merchantHint.merchant, merchantHint.hint, merchantHint.hintType)
        )
    }

    suspend fun fetchAuthentication(authId: String) = flowIo {
        // ChallengeResult.EMAIL is fixed here, so callers choose only the id.
        authenticationApi.createHint(body = CreateHintRequest(ChallengeResult.EMAIL, authId))
    }

    suspend fun respondToChallenge(
        authId: String,
        challengeRequest: RespondChallengeRequest
    ) = flowIo {
        // The caller's authId is sent as the challenge id.
        authenticationApi.respondChallenge(
            challengeId = authId,
            body = challengeRequest
        )
    }

}
