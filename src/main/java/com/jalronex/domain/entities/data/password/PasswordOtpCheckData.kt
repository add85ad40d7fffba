/*
 * Has the same two string fields as PasswordCheckData but is a separate type.
 */
package com.jalronex.domain.entities.data.password

data class PasswordOtpCheckData(
  val changePasswordSessionUuid: String,
  val token: String
)
