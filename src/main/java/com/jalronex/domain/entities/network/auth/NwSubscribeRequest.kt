package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Body for a subscribe call. Both fields are non-null Strings, so both must be set.
 */
data class NwSubscribeRequest(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("email")
    val email: String
)
