package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as NwForgotPasswordSessionBody: one uuid under the key "uuid".
 */
data class NwPasswordSessionBody(
    @b_2("uuid")
    val uuid: String,
)
