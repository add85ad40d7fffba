/*
 * Gson request body for setting a password; it sends the new password, its repeated copy and two
 * tokens under the JSON keys shown.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwPasswordSetBody(
    @SerializedName("password")
    val password: String,
    @SerializedName("repeatedPassword")
    val repeatedPassword: String,
    @SerializedName("otpToken")
    val otpToken: String,
    @SerializedName("passwordToken")
    val passwordToken: String,
)
