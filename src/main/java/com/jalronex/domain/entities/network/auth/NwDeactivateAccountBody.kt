package com.jalronex.domain.entities.network.auth

import serialization.JsonFieldName

/**
 * The password is the only field, sent under the JSON key "password".
 */
data class NwDeactivateAccountBody(
    @JsonFieldName("password") val password: String
)
