package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName

/**
 * The three otp fields are nullable, so they may come back null. The JSON keys authSessionUuid and
 * authSessionExpiredAt map to shorter property names.
 */
data class AuthOtpCheckData(
    @SerializedName("userUuid") val userUuid: String,
    @SerializedName("authSessionUuid") val sessionUuid: String,
    @SerializedName("sessionState") val sessionState: SessionState,
    @SerializedName("authSessionExpiredAt") val sessionExpiredAt: DateTime,
    @SerializedName("otpToken") val otpToken: String?,
    @SerializedName("otpUuid") val otpUuid: String?,
    @SerializedName("otpExpiredAt") val otpExpiredAt: DateTime?
)
