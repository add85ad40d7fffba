/*
 * Reads the JWT exp claim, which is in seconds; multiplying it by the constant gives milliseconds.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

data class JwtPayload(@SerializedName("exp") val expireAt: Long) {
  companion object {
    const val ONE_SECOND_IN_MILLIS = 1000L
  }
}
