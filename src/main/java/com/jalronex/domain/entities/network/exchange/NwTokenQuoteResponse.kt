package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

/**
 * Market figures for one token, keyed by currencyCode; every amount is a Double, so supplies
 * beyond 2^53 lose integer precision.
 */
data class NwTokenQuoteResponse(
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("totalSupply")
    val totalSupply: Double,
    @SerializedName("circulatingSupply")
    val circulatingSupply: Double,
    @SerializedName("circulatingSupplyPercent")
    val circulatingSupplyPercent: Double,
    @SerializedName("volume24h")
    val volume24h: Double,
    @SerializedName("volumeChange24h")
    val volumeChange24h: Double,
    @SerializedName("marketCap")
    val marketCap: Double,
)
