/*
 * Gson reply pairing a type string with its list of rate entries.
 */
package com.jalronex.domain.entities.network.rate

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwRateResponse(
    @JsonFieldName("type") val type: String,
    @JsonFieldName("rates") val rateList: List<NwRateData>
)
