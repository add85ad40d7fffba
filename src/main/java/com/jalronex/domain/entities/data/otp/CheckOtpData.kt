/*
 * Result of an OTP check: user id, session state and expiry, and a nullable token.
 */
package com.jalronex.domain.entities.data.otp

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState

data class CheckOtpData (
    val userUuid: String,
    val sessionState: SessionState,
    val sessionExpiredAt: DateTime,
    val otpToken: String?,
)
