package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so it gets no generated equals or toString.
 */
class NwForgotPasswordConfirmBody(
    @SerializedName("password")
    val password: String,
    @SerializedName("repeatedPassword")
    val repeatedPassword: String,
    @SerializedName("otpToken")
    val otpToken: String
)
