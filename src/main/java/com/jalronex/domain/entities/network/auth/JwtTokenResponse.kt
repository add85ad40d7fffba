/*
 * Wraps a single JWT string read from the jwt JSON key.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class JwtTokenResponse(
  @JsonFieldName("jwt") val jwt: String,
)
