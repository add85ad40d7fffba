package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation key "forgotPasswordSessionUuid" differs from the property name uuid.
 */
data class NwForgotPasswordSessionResponse(
    @b_2("forgotPasswordSessionUuid")
    val uuid: String,
)
