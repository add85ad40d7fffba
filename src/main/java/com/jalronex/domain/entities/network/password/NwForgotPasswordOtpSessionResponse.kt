/*
 * Gson response that opens a forgotten-password OTP session, carrying the session and OTP
 * identifiers.
 */
package com.jalronex.domain.entities.network.password

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key otpResendAt fills the property otpExpireAt, so that time is read under the
 * otpExpireAt name.
 */
data class NwForgotPasswordOtpSessionResponse(
    @JsonFieldName("forgotPasswordSessionUuid")
    val forgotPasswordSessionUuid: String,
    @JsonFieldName("otpUuid")
    val otpUuid: String,
    @JsonFieldName("otpResendAt")
    val otpExpireAt: DateTime
) {

    override fun toString(): String {
        return "NwForgotPasswordOtpSessionResponse(forgotPasswordSessionUuid=$forgotPasswordSessionUuid, otpUuid=$otpUuid, otpExpireAt=$otpExpireAt)"
    }
}
