package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

/**
 * Pairs a token identifier with its info text; both fields are required strings.
 */
data class NwTokenInfoResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("info")
    val info: String,
)
