/*
 * One exchange rate from a source to a target currency at a timestamp, read from JSON by Gson.
 */
package com.jalronex.domain.entities.network.rate

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

class NwRateData(
    @JsonFieldName("sourceCurrency") val sourceCurrency: String,
    @JsonFieldName("targetCurrency") val targetCurrency: String,
    @JsonFieldName("rate") val rate: Double?,
    @JsonFieldName("change") val change: Double?,
    @JsonFieldName("delta") val delta: Double?,
    @JsonFieldName("timestamp") val timestamp: DateTime,
)
