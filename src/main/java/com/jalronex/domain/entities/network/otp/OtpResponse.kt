/*
 * Gson response model for an OTP request. It pairs the auth session's UUID, expiry and state with
 * the issued OTP's UUID and resend time, and the user's UUID.
 */
package com.jalronex.domain.entities.network.otp

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName as JsonFieldName

data class OtpResponse(
    @JsonFieldName("authSessionUuid")
    val sessionUuid: String,
    @JsonFieldName("authSessionExpiredAt")
    val authSessionExpireAt: DateTime,
    @JsonFieldName("sessionState")
    val sessionState: SessionState,
    @JsonFieldName("otpUuid")
    val otpUuid: String,
    @JsonFieldName("otpResendAt")
    val otpResendAt: DateTime,
    @JsonFieldName("userUuid")
    val userUuid: String
) {

    /**
     * Prints every field in declaration order, in the same format Kotlin's generated data-class
     * toString uses.
     */
    override fun toString(): String {
        return "OtpResponse(sessionUuid=$sessionUuid, authSessionExpireAt=$authSessionExpireAt, sessionState=$sessionState, otpUuid=$otpUuid, otpResendAt=$otpResendAt, userUuid=$userUuid)"
    }
}
