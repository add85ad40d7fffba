/*
 * Sets a password and requests an OTP for an auth session named in the path.
 */
package api

import api.annotations.Captcha
import com.jalronex.domain.entities.network.otp.OtpResponse
import com.jalronex.domain.entities.network.password.NwPasswordCreateBody
import com.jalronex.domain.enums.captcha.CaptchaType
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PasswordOtpApi {
    /**
     * Returns the raw response, so the caller reads the status and body, and a non-2xx status does
     * not throw.
     */
    @POST("auth-sessions/{authSessionUuid}/password/create")
    suspend fun createPassword(
        @Path(value = "authSessionUuid") authSessionUuid: String,
        @Body body: NwPasswordCreateBody
    ): Response<ResponseBody>

    /**
     * A null captchaType is dropped from the query rather than sent empty.
     */
    @Captcha
    @POST("auth-sessions/{authSessionUuid}/otp")
    suspend fun requestOtp(
        @Path(value = "authSessionUuid") authSessionUuid: String,
        @Query("captchaType") captchaType: CaptchaType?
    ): OtpResponse
}
