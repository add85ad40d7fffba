/*
 * Declares the Retrofit endpoints for the authentication flow: creating a challenge, answering it
 * by id, and requesting a hint. Every call posts a typed request body and sends two
 * service-identification headers whose defaults callers normally keep. Results come back as
 * Retrofit Response wrappers instead of thrown HTTP errors.
 */
package com.garvatro.components.rememberme.data

import androidx.annotation.Keep
import com.garvatro.components.rememberme.model.authentication.CreateChallengeRequestBody
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import com.garvatro.components.rememberme.model.authentication.CreateHintRequest
import com.garvatro.components.rememberme.model.authentication.CreateHintResponse
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keep stops code shrinking from removing or renaming this interface, which Retrofit reads by
 * reflection to build its implementation.
 */
@Keep
interface AuthenticationApi {

    /**
     * The body comes after the defaulted headers, so Kotlin callers must pass it by name, as in
     * createChallenge(body = request), to keep the default header values.
     */
    @POST("/authentication/challenges")
    suspend fun createChallenge(
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
        @Body body: CreateChallengeRequestBody,
    ): Response<CreateChallengeResponse>

    /**
     * Retrofit URL-encodes the challenge id into its path segment. The leading slash resolves
     * against the host root, ignoring any path on the base URL.
     */
    @POST("/authentication/challenges/{challengeId}/respond")
    suspend fun respondChallenge(
        @Path("challengeId") challengeId: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
        @Body body: RespondChallengeRequest,
    ): Response<RespondChallengeResponse>

    /**
     * A non-2xx reply still returns normally, so callers must check isSuccessful before reading
     * the body.
     */
    @POST("/authentication/hints")
    suspend fun createHint(
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
        @Body body: CreateHintRequest,
    ): Response<CreateHintResponse>
}
