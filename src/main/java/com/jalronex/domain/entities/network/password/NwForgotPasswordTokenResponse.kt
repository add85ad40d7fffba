package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * ttl is an Int whose unit is not stated here; token is non-null.
 */
data class NwForgotPasswordTokenResponse(
    @b_2("token")
    val token: String,

    @b_2("ttl")
    val ttl: Int,
)
