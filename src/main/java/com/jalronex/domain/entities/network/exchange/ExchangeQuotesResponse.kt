package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Not a data class, so equals compares identity, not contents; limits may be null.
 */
class ExchangeQuotesResponse(
    @b_2("quotes") val quoteList: List<ExchangeQuoteResponse>,
    @b_2("providerRatings") val providerRatings: Map<String, Double>,
    @b_2("limitsV2") val limits: ExchangeLimitResponse?,
) : Serializable
