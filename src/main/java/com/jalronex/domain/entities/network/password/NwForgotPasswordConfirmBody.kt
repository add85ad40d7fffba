/*
 * Gson request body that completes a forgotten-password reset with the new password, its repeat
 * and an OTP token.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwForgotPasswordConfirmBody(
    @JsonFieldName("password")
    val password: String,
    @JsonFieldName("repeatedPassword")
    val repeatedPassword: String,
    @JsonFieldName("otpToken")
    val otpToken: String
)
