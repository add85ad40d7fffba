/*
 * Response model that holds a token string and an integer ttl, both read from JSON.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwForgotPasswordTokenResponse(
    @SerializedName("token")
    val token: String,

    @SerializedName("ttl")
    val ttl: Int,
)
