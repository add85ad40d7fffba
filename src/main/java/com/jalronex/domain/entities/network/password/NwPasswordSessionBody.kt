/*
 * Request body that carries one uuid string under the JSON key "uuid".
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwPasswordSessionBody(
    @SerializedName("uuid")
    val uuid: String,
)
