package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Holds the single token string read from the JSON key jwt.
 */
data class JwtTokenResponse(
  @SerializedName("jwt") val jwt: String,
)
