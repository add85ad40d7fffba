/*
 * Gson-serialized request body that carries a uuid and an email.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwSubscribeRequest(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("email")
    val email: String
)
