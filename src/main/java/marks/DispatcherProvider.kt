/*
 * Lists the suspend calls of sign-in and password recovery, each taking its inputs as plain
 * parameters and returning a domain data type. The three default members at the end only forward
 * to getGeofencing, getGeofencingCheck and refreshToken, so an implementation overrides those
 * calls and the aliases follow with no extra step.
 */
package marks

import com.jalronex.domain.entities.data.auth.AuthForgotPasswordData
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.auth.AuthSessionData
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.otp.CheckOtpData
import com.jalronex.domain.entities.data.otp.OtpData
import com.jalronex.domain.entities.network.auth.AuthData
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.source.SourceType

/**
 * The auth service's remote source (sessions, one-time codes, passwords, tokens) that the graph
 * hands on; app.repository.AuthRepositoryImpl implements it.
 */
interface DispatcherProvider {
    suspend fun getGeofencing(isPassedGeo: Boolean): AuthGeofencingData
    suspend fun getGeofencingCheck(geofencing: String): CheckGeofencingData
    /**
     * checkOtp and checkPassword take the same token and authAttemptId pair and differ only in the
     * secret they send.
     */
    suspend fun checkOtp(token: String, authAttemptId: String, code: String): CheckOtpData
    suspend fun checkPassword(token: String, authAttemptId: String, password: String): AuthData
    suspend fun getSumsubToken(token: String): String
    /**
     * Each of the four policy version ids is nullable, so a caller may send null for any agreement
     * it holds no version of.
     */
    suspend fun createPassword(
        token: String,
        password: String,
        confirmPassword: String,
        termsVersionId: Int?,
        privacyPolicyVersionId: Int?,
        marketingPolicyVersionId: Int?,
        promoTermsVersionId: Int?,
    ): AuthData
    /**
     * Of these parameters only userAgent may be null.
     */
    suspend fun createSession(
        phone: String,
        password: String,
        deviceToken: String,
        ipAddress: String,
        sourceType: SourceType,
        userAgent: String?,
    ): AuthSessionData
    suspend fun forgotPassword(phone: String, deviceToken: String): AuthForgotPasswordData
    suspend fun getCountries(): String
    suspend fun forgotPasswordToken(token: String, passwordToken: String): LivenessCheckTokenData
    suspend fun getMessagingToken(): String
    suspend fun getOperationsToken(): String
    suspend fun refreshToken(): AuthData
    suspend fun requestOtp(token: String, captchaType: CaptchaType?): OtpData
    suspend fun subscribe(token: String, magicToken: String, pushToken: String): Boolean

    /** The auth mediator's names for the geofencing calls and the session refresh. */
    suspend fun checkAuthGeofencing(isPassedGeo: Boolean): AuthGeofencingData = getGeofencing(isPassedGeo)

    suspend fun checkGeofencing(geofencing: String): CheckGeofencingData = getGeofencingCheck(geofencing)

    /**
     * Forwards with no handling of its own, so whatever refreshToken returns or throws reaches the
     * caller unchanged.
     */
    suspend fun refreshSession(): AuthData = refreshToken()
}
