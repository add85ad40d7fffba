package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

/**
 * authKycStatus stays a raw String rather than an enum such as SessionState.
 */
data class NwForgotPasswordOtpVerifyResponse(
    @SerializedName("forgotPasswordSessionUuid")
    val forgotPasswordSessionUuid: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("authKycStatus")
    val authKycStatus: String,
) {
    override fun toString(): String {
        return "NwForgotPasswordOtpVerifyResponse(forgotPasswordSessionUuid=$forgotPasswordSessionUuid, token=$token, authKycStatus=$authKycStatus)"
    }
}
