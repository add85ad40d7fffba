/*
 * Groups the returned quotes with per-provider ratings keyed by string and optional limits.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Limits are read from the "limitsV2" key.
 */
class ExchangeQuotesResponse(
    @SerializedName("quotes") val quoteList: List<ExchangeQuoteResponse>,
    @SerializedName("providerRatings") val providerRatings: Map<String, Double>,
    @SerializedName("limitsV2") val limits: ExchangeLimitResponse?,
) : Serializable
