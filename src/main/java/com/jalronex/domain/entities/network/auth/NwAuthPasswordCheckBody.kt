package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null, so a body cannot be built without the OTP token.
 */
data class NwAuthPasswordCheckBody(
    @SerializedName("password") val password: String,
    @SerializedName("otpToken") val otpToken: String,
)
