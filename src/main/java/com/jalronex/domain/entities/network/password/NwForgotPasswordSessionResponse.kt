/*
 * Response model that reads the JSON key "forgotPasswordSessionUuid" into the uuid property.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwForgotPasswordSessionResponse(
    @SerializedName("forgotPasswordSessionUuid")
    val uuid: String,
)
