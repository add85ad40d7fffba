/*
 * Request body sent through Gson that pairs a password with an OTP token.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAuthPasswordCheckBody(
    @JsonFieldName("password") val password: String,
    @JsonFieldName("otpToken") val otpToken: String,
)
