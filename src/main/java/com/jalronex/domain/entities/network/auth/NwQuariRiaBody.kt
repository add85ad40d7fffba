package com.jalronex.domain.entities.network.auth

import serialization.JsonFieldName

/**
 * Wraps one email so it is sent as an object with a single "email" key.
 */
data class NwQuariRiaBody(
    @JsonFieldName("email") val email: String
)
