/*
 * Declares the password change and reset steps as suspend calls, then adds default methods under a
 * second set of names. Each default forwards its argument to one of the nine abstract steps and
 * returns that step's result. An implementer supplies only those nine, and either name reaches the
 * same code unless a default is overridden.
 */
package repositories

import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpVerifyData
import com.jalronex.domain.entities.data.password.PasswordCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpSessionData
import com.jalronex.domain.entities.data.password.PasswordSessionData
import com.jalronex.domain.entities.data.password.PasswordSetData

/**
 * The password change and reset flows, step by step; app.rates2.PasswordRepository implements it
 * and keeps each step's result for the next one.
 */
interface PasswordRepo {
    suspend fun checkPassword(password: String): PasswordCheckData
    suspend fun checkPasswordOtp(otp: String): PasswordOtpCheckData
    suspend fun createPasswordSession(): PasswordSessionData
    /**
     * This step has no result, so forgotPassword, which forwards here, returns Unit.
     */
    suspend fun createForgotPasswordSession()
    suspend fun createForgotPasswordOtp(): ForgotPasswordOtpData
    suspend fun verifyForgotPasswordOtp(otp: String): ForgotPasswordOtpVerifyData
    suspend fun getLivenessCheckToken(): LivenessCheckTokenData
    suspend fun createPasswordOtpSession(): PasswordOtpSessionData
    /**
     * This step takes the new password rather than an OTP code, and closePasswordSession forwards
     * here.
     */
    suspend fun submitPasswordOtp(password: String): PasswordSetData

    // The password mediator's names for the steps above.

    suspend fun confirmPasswordOtp(otpCode: String): PasswordOtpCheckData = checkPasswordOtp(otpCode)

    suspend fun forgotPassword() = createForgotPasswordSession()

    suspend fun forgotPasswordOtp(): ForgotPasswordOtpData = createForgotPasswordOtp()

    suspend fun forgotPasswordOtpVerify(otpCode: String): ForgotPasswordOtpVerifyData = verifyForgotPasswordOtp(otpCode)

    /**
     * The forgot-password token is the liveness-check token, taken from the same step.
     */
    suspend fun forgotPasswordToken(): LivenessCheckTokenData = getLivenessCheckToken()

    suspend fun closePasswordSession(password: String): PasswordSetData = submitPasswordOtp(password)
}
