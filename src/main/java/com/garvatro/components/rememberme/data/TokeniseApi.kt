/*
 * Declares the single call that exchanges a CVV payload for a token, posting it with a
 * caller-supplied Authorization header.
 */
package com.garvatro.components.rememberme.data

import androidx.annotation.Keep
import com.garvatro.components.rememberme.model.CvvTokenPayload
import com.garvatro.components.rememberme.model.CvvTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@Keep
interface TokeniseApi {

    /**
     * The authorization string is sent verbatim. The body must be named whenever the header
     * defaults are kept.
     */
    @POST("/tokens")
    suspend fun createCvvToken(
        @Header("Authorization") authorization: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.6.0",
        @Body body: CvvTokenPayload,
    ): Response<CvvTokenResponse>
}
