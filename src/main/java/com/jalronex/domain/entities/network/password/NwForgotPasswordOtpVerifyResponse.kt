/*
 * Gson response to verifying a forgotten-password OTP. It carries the session UUID, a token and
 * the KYC status as a raw string.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwForgotPasswordOtpVerifyResponse(
    @JsonFieldName("forgotPasswordSessionUuid")
    val forgotPasswordSessionUuid: String,
    @JsonFieldName("token")
    val token: String,
    @JsonFieldName("authKycStatus")
    val authKycStatus: String,
) {
    /**
     * Prints all three fields, including the token value.
     */
    override fun toString(): String {
        return "NwForgotPasswordOtpVerifyResponse(forgotPasswordSessionUuid=$forgotPasswordSessionUuid, token=$token, authKycStatus=$authKycStatus)"
    }
}
