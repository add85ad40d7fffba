package com.jalronex.domain.entities.network.profile

import serialization.JsonFieldName

/**
 * Carries only a success flag, with no failure reason.
 */
data class NwEuroProductsAccessResponse(
    @JsonFieldName("success")
    val success: Boolean
)
