package com.jalronex.domain.entities.network.rate

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Plain class, so equality is by identity; rate, change and delta may be null.
 */
class NwRateData(
    @SerializedName("sourceCurrency") val sourceCurrency: String,
    @SerializedName("targetCurrency") val targetCurrency: String,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("change") val change: Double?,
    @SerializedName("delta") val delta: Double?,
    @SerializedName("timestamp") val timestamp: DateTime,
)
