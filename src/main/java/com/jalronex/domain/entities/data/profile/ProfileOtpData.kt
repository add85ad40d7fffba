/*
 * Serializable value pairing an OTP's uuid with its resend time.
 */
package com.jalronex.domain.entities.data.profile

import app.datetime.DateTime
import java.io.Serializable

data class ProfileOtpData(
    val otpUuid: String,
    val otpResendAt: DateTime,
) : Serializable
