/*
 * Request body that sends a user's uuid under the JSON key "userUuid".
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwForgotPasswordTokenRequest(
    @SerializedName("userUuid")
    val userUuid: String,
)
