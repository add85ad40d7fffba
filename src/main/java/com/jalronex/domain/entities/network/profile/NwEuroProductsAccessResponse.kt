/*
 * Gson model of a single success flag for euro products access.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwEuroProductsAccessResponse(
    @JsonFieldName("success")
    val success: Boolean
)
