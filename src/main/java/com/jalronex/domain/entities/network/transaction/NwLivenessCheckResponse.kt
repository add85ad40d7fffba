package com.jalronex.domain.entities.network.transaction

import com.google.gson.annotations.SerializedName

/**
 * Liveness reply: each non-null field maps to its annotated JSON key.
 */
data class NwLivenessCheckResponse(
    @SerializedName("actionId")
    val actionId: String,
    @SerializedName("token")
    val token: String
)
