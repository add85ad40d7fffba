/*
 * Request body sent through Gson that holds only the account password.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwDeactivateAccountBody(
    @JsonFieldName("password") val password: String
)
