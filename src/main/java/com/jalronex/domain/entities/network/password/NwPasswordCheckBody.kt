/*
 * Request body that carries one password string under the JSON key "password".
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwPasswordCheckBody(
    @SerializedName("password")
    val password: String,
)
