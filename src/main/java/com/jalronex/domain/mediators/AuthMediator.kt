/*
 * Declares the authentication contract. Suspend calls cover geofencing, OTP, password, passcode,
 * session and token steps, and plain members read or set local state such as flags and stored
 * preferences. AuthData is returned by checkPassword, setPasscode and both local-authorization
 * calls, which makes it the common result of password and local sign-in. The interface fixes no
 * call order among these steps; that order comes from the implementation and its callers.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.auth.AuthForgotPasswordData
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.otp.CheckOtpData
import com.jalronex.domain.entities.data.otp.OtpData
import com.jalronex.domain.entities.data.phone.AuthSourceData
import com.jalronex.domain.entities.network.auth.AuthData
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.referral.ReferralCodeStatus
import com.jalronex.domain.enums.source.SourceType

@Suppress("TooManyFunctions")
interface AuthMediator {

    suspend fun checkGeofencing(): CheckGeofencingData

    suspend fun sendQuariRia(email: String)

    suspend fun checkSupportVersions(versionName: String): Boolean

    /**
     * Nullable result: callers must handle the case of no stored source data.
     */
    suspend fun getAuthSourceData(): AuthSourceData?

    suspend fun getForgotPasswordToken(): LivenessCheckTokenData?

    suspend fun setAuthSourceData(data: AuthSourceData)

    /**
     * captchaType defaults to null, so callers may request an OTP without naming a captcha type.
     */
    suspend fun requestOtp(captchaType: CaptchaType? = null): OtpData

    suspend fun checkOtp(code: String): CheckOtpData

    /**
     * The four document version parameters default to null, so a caller passes only the versions
     * it has; password and passwordRepeat are both handed to the implementation.
     */
    suspend fun createPassword(
        password: String,
        passwordRepeat: String,
        termsOfUseVersion: Int? = null,
        privacyPolicyVersion: Int? = null,
        custodyTermsAndConditionsVersion: Int? = null,
        bestExecutionPolicyVersion: Int? = null,
    )

    suspend fun forgotPassword(): AuthForgotPasswordData

    suspend fun checkPassword(password: String): AuthData

    suspend fun subscribe(email: String, isAuthFactorPhone: Boolean): Boolean
    /**
     * referralCode defaults to null, and the result is nullable, so callers must handle a missing
     * referral status.
     */
    suspend fun createAuthSession(
        source: String,
        sourceType: SourceType,
        referralCode: String? = null,
    ): ReferralCodeStatus?

    suspend fun checkFeasibility()

    suspend fun checkAuthGeofencing(): AuthGeofencingData

    suspend fun deactivateAccount(password: String)

    suspend fun passcodeVerifyPassword(password: String)

    suspend fun authorizeLocal(passcode: String): AuthData
    suspend fun authorizeLocalBiometry(): AuthData

    suspend fun clearUserData()

    suspend fun logout()

    /**
     * Unlike logout, this call is not suspending and can be made outside a coroutine.
     */
    fun localLogout()

    suspend fun getOperationsToken(): String

    suspend fun setAuthSourceReferralCode(referralCode: String)

    fun clearAuthPreferenceStorage()

    fun hasOtpUuid(): Boolean

    fun clearForgotPasswordToken()

    suspend fun setPasscode(passcode: String): AuthData

    suspend fun refreshToken()

    suspend fun sendFingerprintIfNeeded()

    suspend fun getMessagingToken(): String

    suspend fun sendAppsFlyerToken(token: String)

    fun getIsShowAccountClosed(): Boolean

    fun setIsShowAccountClosed(isClosed: Boolean)

    val isAuthorizedLocal: Boolean

    val isAuthorized: Boolean

    val isAuthLocalAvailable: Boolean

    val authUnlockTimestamp: Long

    /**
     * These two flags are var, so callers may write them directly; the other state flags here are
     * read-only.
     */
    var biometricsEnabled: Boolean

    var biometricsFirstRequest: Boolean

    /**
     * Read-only; setIsBlocked is the declared way to change this flag.
     */
    val isBlocked: Boolean

    fun setIsBlocked(isBlocked: Boolean)

    fun unlockAuth()
}
