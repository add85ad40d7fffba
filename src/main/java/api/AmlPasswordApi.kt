/*
 * Requests a forgot-password token for an AML action session by posting the request body and
 * returning the parsed token response.
 */
package api

import com.jalronex.domain.entities.network.password.NwForgotPasswordTokenRequest
import com.jalronex.domain.entities.network.password.NwForgotPasswordTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AmlPasswordApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped.
     */
    @POST("/aml/v1/actions/{sessionUuid}/tokens/forgot-password")
    suspend fun forgotPasswordToken(
        @Path("sessionUuid") sessionUuid: String,
        @Body body: NwForgotPasswordTokenRequest
    ): NwForgotPasswordTokenResponse
}
