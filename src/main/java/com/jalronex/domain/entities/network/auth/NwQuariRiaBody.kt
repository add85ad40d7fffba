/*
 * Request body sent through Gson whose only field is an email address.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwQuariRiaBody(
    @JsonFieldName("email") val email: String
)
