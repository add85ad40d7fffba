package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * One field; its annotation key "uuid" matches the property name.
 */
data class NwForgotPasswordSessionBody(
    @b_2("uuid")
    val uuid: String,
)
