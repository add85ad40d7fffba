package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the user's uuid, annotated with the key "userUuid".
 */
data class NwForgotPasswordTokenRequest(
    @b_2("userUuid")
    val userUuid: String,
)
