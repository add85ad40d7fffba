package apiv2

import com.jalronex.domain.entities.network.auth.AuthOtpCheckData
import com.jalronex.domain.entities.network.auth.AuthSessionCreateResponse
import com.jalronex.domain.entities.network.auth.NwAuthForgotPasswordData
import com.jalronex.domain.entities.network.auth.NwAuthPasswordCheckBody
import com.jalronex.domain.entities.network.auth.NwAuthSessionCreateBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The auth-session calls of the auth v2 service: a session is opened for a login, its one-time
 * code checked, then the password checked or a reset started. Like PasswordOtpApi's calls, each
 * later call names the session in its path.
 */
interface AuthV2Api {
    @POST("auth-sessions")
    suspend fun createSession(@Body body: NwAuthSessionCreateBody): AuthSessionCreateResponse

    /**
     * The attempt is the code's otpUuid; it and the entered code travel as query parameters, as in
     * PasswordSessionApi.verifyPasswordOtp.
     */
    @POST("auth-sessions/{authSessionUuid}/otp/verify")
    suspend fun checkOtp(
        @Path("authSessionUuid") authSessionUuid: String,
        @Query("otpUuid") otpUuid: String,
        @Query("code") code: String
    ): AuthOtpCheckData

    /**
     * The tokens come back in the response headers, as from PasswordOtpApi.createPassword.
     */
    @POST("auth-sessions/{authSessionUuid}/password/verify")
    suspend fun checkPassword(
        @Path("authSessionUuid") authSessionUuid: String,
        @Body body: NwAuthPasswordCheckBody
    ): Response<ResponseBody>

    @POST("auth-sessions/{authSessionUuid}/password/forgot")
    suspend fun forgotPassword(
        @Path("authSessionUuid") authSessionUuid: String,
        @Query("otpToken") otpToken: String
    ): NwAuthForgotPasswordData
}
