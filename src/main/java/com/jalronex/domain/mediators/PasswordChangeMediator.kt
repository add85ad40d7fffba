/*
 * Declares the password-change and forgot-password steps as separate calls. setPassword takes no
 * argument, while saveNewPasswordToCache and newPasswordFromCache hold a password in the mediator
 * between steps. The forgot-password path splits into forgotPassword, an OTP request and its
 * verification, confirmation with a repeated password, and a liveness token that
 * clearForgotPasswordToken drops.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData
import com.jalronex.domain.entities.data.password.ForgotPasswordSetData
import com.jalronex.domain.entities.data.password.PasswordOtpData
import com.jalronex.domain.enums.auth.AuthKycStatus

interface PasswordChangeMediator {

    val newPasswordFromCache: String

    fun saveNewPasswordToCache(password: String)

    suspend fun checkPassword(password: String)

    suspend fun requestOtp(): PasswordOtpData?

    suspend fun checkOtp(otpCode: String)

    suspend fun setPassword()

    suspend fun forgotPassword()

    suspend fun forgotPasswordConfirm(password: String, repeatedPassword: String): ForgotPasswordSetData?

    suspend fun forgotPasswordOtp(): ForgotPasswordOtpData?

    suspend fun forgotPasswordOtpVerify(otpCode: String)

    suspend fun getForgotPasswordToken(): LivenessCheckTokenData?

    fun clearForgotPasswordToken()

    suspend fun createPasswordSession()

    val authKycStatus: AuthKycStatus

}
