/*
 * Pairs the session and OTP string identifiers with an expiry held as DateTime.
 */
package com.jalronex.domain.entities.data.password

import app.datetime.DateTime

data class ForgotPasswordOtpSessionData(
  val forgotPasswordSessionUuid: String,
  val otpUuid: String,
  val otpExpireAt: DateTime
)
