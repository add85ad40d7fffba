/*
 * Request body that carries one uuid string, serialized under the JSON key "uuid".
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwForgotPasswordSessionBody(
    @SerializedName("uuid")
    val uuid: String,
)
