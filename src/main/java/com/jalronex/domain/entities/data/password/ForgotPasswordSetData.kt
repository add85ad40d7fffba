/*
 * Holds an access token and a refresh token, both as plain strings.
 */
package com.jalronex.domain.entities.data.password

data class ForgotPasswordSetData(
  val accessToken: String,
  val refreshToken: String,
)
