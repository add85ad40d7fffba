/*
 * Carries a session identifier and token string together with an AuthKycStatus value.
 */
package com.jalronex.domain.entities.data.password

import com.jalronex.domain.enums.auth.AuthKycStatus

data class ForgotPasswordOtpVerifyData(
  val forgotPasswordSessionUuid: String,
  val token: String,
  val authKycStatus: AuthKycStatus
)
