/*
 * Wraps a single uuid string in an immutable data class.
 */
package com.jalronex.domain.entities.data.password

data class ForgotPasswordSessionData(
  val uuid: String
)
