/*
 * Declares Retrofit POST calls for two password flows: a regular one, and a forgot-password one
 * under the forgot path. Each flow has a creation call on password-sessions or
 * password-sessions/forgot that takes a JSON body. Follow-up calls name a session by the uuid path
 * segment to request an OTP, verify it and confirm. The regular flow can also verify a password
 * against its session.
 */
package api

import api.annotations.Authenticated
import api.annotations.DeviceBound
import api.annotations.RawResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordConfirmBody
import com.jalronex.domain.entities.network.password.NwForgotPasswordOtpSessionResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordOtpVerifyResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordSessionBody
import com.jalronex.domain.entities.network.password.NwForgotPasswordSessionResponse
import com.jalronex.domain.entities.network.password.NwPasswordCheckBody
import com.jalronex.domain.entities.network.password.NwPasswordCheckResponse
import com.jalronex.domain.entities.network.password.NwPasswordOtpCheckResponse
import com.jalronex.domain.entities.network.password.NwPasswordOtpSessionResponse
import com.jalronex.domain.entities.network.password.NwPasswordSessionBody
import com.jalronex.domain.entities.network.password.NwPasswordSessionResponse
import com.jalronex.domain.entities.network.password.NwPasswordSetBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PasswordSessionApi {

    /**
     * Returns Response<ResponseBody>, so a non-2xx status reaches the caller as a value to inspect
     * rather than as a thrown HttpException.
     */
    @Authenticated
    @RawResponse
    @POST("password-sessions/{uuid}/confirm")
    suspend fun confirmPassword(
        @Path("uuid") sessionUUID: String,
        @Body body: NwPasswordSetBody
    ): Response<ResponseBody>

    @Authenticated
    @POST("password-sessions/{uuid}/otp")
    suspend fun getPasswordOtpSession(
        @Path("uuid") uuid: String
    ): NwPasswordOtpSessionResponse

    /**
     * The otpUuid and code go in the query string, not in a body.
     */
    @Authenticated
    @POST("password-sessions/{uuid}/otp/verify")
    suspend fun verifyPasswordOtp(
        @Path("uuid") uuid: String,
        @Query("otpUuid") otpUuid: String,
        @Query("code") otpCode: String
    ): NwPasswordOtpCheckResponse

    @Authenticated
    @POST("password-sessions/{uuid}/forgot/otp")
    suspend fun getForgotPasswordOtpSession(
        @Path("uuid") uuid: String
    ): NwForgotPasswordOtpSessionResponse

    @Authenticated
    @POST("password-sessions/{uuid}/forgot/otp/verify")
    suspend fun verifyForgotPasswordOtp(
        @Path("uuid") uuid: String,
        @Query("otpUuid") otpUuid: String,
        @Query("code") otpCode: String
    ): NwForgotPasswordOtpVerifyResponse

    @Authenticated
    @DeviceBound
    @POST("password-sessions")
    suspend fun createPasswordSession(
        @Body body: NwPasswordSessionBody
    ): NwPasswordSessionResponse

    @Authenticated
    @POST("password-sessions/forgot")
    suspend fun createForgotPasswordSession(
        @Body body: NwForgotPasswordSessionBody
    ): NwForgotPasswordSessionResponse

    /**
     * Response<Unit> keeps the status and headers but drops the body, and a non-2xx status does
     * not throw.
     */
    @Authenticated
    @RawResponse
    @POST("password-sessions/{uuid}/forgot/confirm")
    suspend fun confirmForgotPassword(
        @Path("uuid") uuid: String,
        @Body body: NwForgotPasswordConfirmBody
    ): Response<Unit>

    /**
     * Sends the password check as a JSON body, unlike the OTP checks, which use query parameters.
     */
    @Authenticated
    @POST("password-sessions/{uuid}/password/verify")
    suspend fun verifyPassword(
        @Path("uuid") uuid: String,
        @Body body: NwPasswordCheckBody
    ): NwPasswordCheckResponse
}
