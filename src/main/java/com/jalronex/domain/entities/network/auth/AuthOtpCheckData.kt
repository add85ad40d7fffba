/*
 * Holds an OTP check result: the user and auth session identity, the session state and expiry,
 * plus the OTP token, UUID and expiry.
 */
package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName as JsonFieldName

data class AuthOtpCheckData(
    @JsonFieldName("userUuid") val userUuid: String,
    @JsonFieldName("authSessionUuid") val sessionUuid: String,
    @JsonFieldName("sessionState") val sessionState: SessionState,
    @JsonFieldName("authSessionExpiredAt") val sessionExpiredAt: DateTime,
    @JsonFieldName("otpToken") val otpToken: String?,
    @JsonFieldName("otpUuid") val otpUuid: String?,
    @JsonFieldName("otpExpiredAt") val otpExpiredAt: DateTime?
)
