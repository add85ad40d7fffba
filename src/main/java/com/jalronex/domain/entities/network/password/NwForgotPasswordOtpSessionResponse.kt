package com.jalronex.domain.entities.network.password

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * otpExpireAt is filled from the "otpResendAt" JSON field, not from any expiry field.
 */
data class NwForgotPasswordOtpSessionResponse(
    @SerializedName("forgotPasswordSessionUuid")
    val forgotPasswordSessionUuid: String,
    @SerializedName("otpUuid")
    val otpUuid: String,
    @SerializedName("otpResendAt")
    val otpExpireAt: DateTime
) {

    override fun toString(): String {
        return "NwForgotPasswordOtpSessionResponse(forgotPasswordSessionUuid=$forgotPasswordSessionUuid, otpUuid=$otpUuid, otpExpireAt=$otpExpireAt)"
    }
}
