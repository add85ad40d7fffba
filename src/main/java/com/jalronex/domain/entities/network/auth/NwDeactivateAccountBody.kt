package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

/**
 * The password is the only field, sent under the JSON key "password".
 */
data class NwDeactivateAccountBody(
    @SerializedName("password") val password: String
)
