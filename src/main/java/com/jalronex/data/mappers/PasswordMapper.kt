/*
 * Turns password-change, forgot-password and liveness-token network responses into domain data
 * objects, with one map overload per response type. Every overload copies its fields as they are,
 * except the forgot-password verify result, which converts its KYC status string into an
 * AuthKycStatus with a fallback.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpSessionData
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpVerifyData
import com.jalronex.domain.entities.data.password.ForgotPasswordSessionData
import com.jalronex.domain.entities.data.password.PasswordCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpCheckData
import com.jalronex.domain.entities.data.password.PasswordOtpSessionData
import com.jalronex.domain.entities.data.password.PasswordSessionData
import com.jalronex.domain.entities.network.password.NwForgotPasswordOtpSessionResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordOtpVerifyResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordSessionResponse
import com.jalronex.domain.entities.network.password.NwForgotPasswordTokenResponse
import com.jalronex.domain.entities.network.password.NwPasswordCheckResponse
import com.jalronex.domain.entities.network.password.NwPasswordOtpCheckResponse
import com.jalronex.domain.entities.network.password.NwPasswordOtpSessionResponse
import com.jalronex.domain.entities.network.password.NwPasswordSessionResponse
import com.jalronex.domain.enums.auth.AuthKycStatus

class PasswordMapper {

    fun map(data: NwPasswordSessionResponse): PasswordSessionData {
        return PasswordSessionData(
            uuid = data.uuid,
            sourceType = data.sourceType
        )
    }

    /**
     * The token is passed on as an opaque string, and nothing here reads or checks it.
     */
    fun map(data: NwPasswordCheckResponse): PasswordCheckData {
        // The change-password session uuid keeps its name.
        return PasswordCheckData(
            changePasswordSessionUuid = data.changePasswordSessionUuid,
            token = data.token
        )
    }

    /**
     * The OTP expiry is passed through unchanged, so its unit is whatever the response uses.
     */
    fun map(data: NwPasswordOtpSessionResponse): PasswordOtpSessionData {
        return PasswordOtpSessionData(
            changePasswordSessionUuid = data.changePasswordSessionUuid,
            otpUuid = data.otpUuid,
            otpExpireAt = data.otpExpireAt
        )
    }

    fun map(data: NwPasswordOtpCheckResponse): PasswordOtpCheckData {
        // This is the same session uuid as above.
        return PasswordOtpCheckData(
            changePasswordSessionUuid = data.changePasswordSessionUuid,
            token = data.token
        )
    }

    fun map(data: NwForgotPasswordSessionResponse): ForgotPasswordSessionData {
        return ForgotPasswordSessionData(
            uuid = data.uuid
        )
    }

    /**
     * This has the same shape as the change-password OTP session mapping but is keyed by the
     * forgot-password session uuid.
     */
    fun map(data: NwForgotPasswordOtpSessionResponse): ForgotPasswordOtpSessionData {
        return ForgotPasswordOtpSessionData(
            forgotPasswordSessionUuid = data.forgotPasswordSessionUuid,
            otpUuid = data.otpUuid,
            otpExpireAt = data.otpExpireAt
        )
    }

    fun map(data: NwForgotPasswordOtpVerifyResponse) = ForgotPasswordOtpVerifyData(
        forgotPasswordSessionUuid = data.forgotPasswordSessionUuid,
        token = data.token,
        authKycStatus = try {
            // valueOf needs the exact constant name, so a status string in a different case or
            // with an unknown value throws here.
            AuthKycStatus.valueOf(data.authKycStatus)
        } catch (e: Throwable) {
            // Any failed lookup is treated as KYC not started, so an unexpected status from the
            // server does not make this mapping throw.
            AuthKycStatus.KYC_NOT_STARTED
        }
    )

    /**
     * The response's ttl field becomes tokenTtl, and both it and token are copied without
     * conversion.
     */
    fun map(data: NwForgotPasswordTokenResponse) = LivenessCheckTokenData(
        token = data.token,
        tokenTtl = data.ttl
    )
}
