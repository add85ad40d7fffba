/*
 * Holds one Long expiry value for an OTP as an immutable data class.
 */
package com.jalronex.domain.entities.data.password

data class ForgotPasswordOtpData(
  val otpExpireAt: Long
)
