/*
 * Gson wrapper holding the rate entries found under the JSON key rates.
 */
package com.jalronex.domain.entities.network.rate

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwRatePeriodResponse(
    @JsonFieldName("rates") val rateList: List<NwRateData>
)
