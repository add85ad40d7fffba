/*
 * Gson maps a token's market figures from JSON numbers into doubles: total and circulating supply,
 * the circulating share, 24-hour volume and its change, and market cap. Each set of figures is
 * tied to the currency code string that comes with it.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwTokenQuoteResponse(
    @JsonFieldName("currencyCode")
    val currencyCode: String,
    @JsonFieldName("totalSupply")
    val totalSupply: Double,
    @JsonFieldName("circulatingSupply")
    val circulatingSupply: Double,
    @JsonFieldName("circulatingSupplyPercent")
    val circulatingSupplyPercent: Double,
    @JsonFieldName("volume24h")
    val volume24h: Double,
    @JsonFieldName("volumeChange24h")
    val volumeChange24h: Double,
    @JsonFieldName("marketCap")
    val marketCap: Double,
)
