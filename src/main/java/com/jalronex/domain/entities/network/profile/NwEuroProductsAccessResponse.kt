package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * Carries only a success flag, with no failure reason.
 */
data class NwEuroProductsAccessResponse(
    @SerializedName("success")
    val success: Boolean
)
