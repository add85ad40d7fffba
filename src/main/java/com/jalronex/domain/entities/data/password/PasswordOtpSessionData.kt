/*
 * Immutable value pairing a password-change session id with an OTP id and its expiry.
 */
package com.jalronex.domain.entities.data.password

import app.datetime.DateTime

data class PasswordOtpSessionData(
    val changePasswordSessionUuid: String,
    val otpUuid: String,
    val otpExpireAt: DateTime
)
