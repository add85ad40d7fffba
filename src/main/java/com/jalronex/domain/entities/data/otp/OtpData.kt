/*
 * Holds an OTP's id, its user id, session expiry and resend time.
 */
package com.jalronex.domain.entities.data.otp

import app.datetime.DateTime

data class OtpData(
    val authSessionExpireAt: DateTime,
    val otpUuid: String,
    val otpResendAt: DateTime,
    val userUuid: String,
)
