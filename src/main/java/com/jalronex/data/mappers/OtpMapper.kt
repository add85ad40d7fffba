/*
 * Copies OTP session and OTP check responses into domain data objects field for field, with one
 * map overload per response type.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.otp.CheckOtpData
import com.jalronex.domain.entities.data.otp.OtpData
import com.jalronex.domain.entities.network.auth.AuthOtpCheckData
import com.jalronex.domain.entities.network.otp.OtpResponse

class OtpMapper {

    /**
     * Expiry and resend times pass through unchanged and keep the response's unit.
     */
    fun map(data: OtpResponse) = OtpData(
        authSessionExpireAt = data.authSessionExpireAt,
        otpUuid = data.otpUuid,
        otpResendAt = data.otpResendAt,
        userUuid = data.userUuid,
    )

    fun map(data: AuthOtpCheckData) = CheckOtpData(
        userUuid = data.userUuid,
        sessionState = data.sessionState,
        sessionExpiredAt = data.sessionExpiredAt,
        otpToken = data.otpToken
    )
}
