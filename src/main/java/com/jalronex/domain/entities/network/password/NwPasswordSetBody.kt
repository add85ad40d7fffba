package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the password twice; nothing in this type checks that both match.
 */
data class NwPasswordSetBody(
    @b_2("password")
    val password: String,
    @b_2("repeatedPassword")
    val repeatedPassword: String,
    @b_2("otpToken")
    val otpToken: String,
    @b_2("passwordToken")
    val passwordToken: String,
)
