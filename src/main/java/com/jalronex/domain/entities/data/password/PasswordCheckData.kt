/*
 * Pairs a change-password session identifier with a token, both plain strings.
 */
package com.jalronex.domain.entities.data.password

data class PasswordCheckData(
  val changePasswordSessionUuid: String,
  val token: String
)
