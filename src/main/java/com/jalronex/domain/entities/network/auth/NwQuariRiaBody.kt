package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Wraps one email so it is sent as an object with a single "email" key.
 */
data class NwQuariRiaBody(
    @SerializedName("email") val email: String
)
