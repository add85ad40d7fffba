package com.jalronex.domain.entities.network.otp

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON names: sessionUuid maps to "authSessionUuid" and
 * authSessionExpireAt maps to "authSessionExpiredAt".
 */
data class OtpResponse(
    @SerializedName("authSessionUuid")
    val sessionUuid: String,
    @SerializedName("authSessionExpiredAt")
    val authSessionExpireAt: DateTime,
    @SerializedName("sessionState")
    val sessionState: SessionState,
    @SerializedName("otpUuid")
    val otpUuid: String,
    @SerializedName("otpResendAt")
    val otpResendAt: DateTime,
    @SerializedName("userUuid")
    val userUuid: String
) {

    override fun toString(): String {
        return "OtpResponse(sessionUuid=$sessionUuid, authSessionExpireAt=$authSessionExpireAt, sessionState=$sessionState, otpUuid=$otpUuid, otpResendAt=$otpResendAt, userUuid=$userUuid)"
    }
}
