/*
 * Holds a Long OTP expiry together with a source string and its SourceType.
 */
package com.jalronex.domain.entities.data.password

import com.jalronex.domain.enums.source.SourceType

data class PasswordOtpData(
  val otpExpireAt: Long,
  val sourceType: SourceType,
  val source: String
)
