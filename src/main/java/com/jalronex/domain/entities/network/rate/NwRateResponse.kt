package com.jalronex.domain.entities.network.rate

import com.google.gson.annotations.SerializedName

/**
 * type is a raw String, so any value parses and callers must check it.
 */
data class NwRateResponse(
    @SerializedName("type") val type: String,
    @SerializedName("rates") val rateList: List<NwRateData>
)
