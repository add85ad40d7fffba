/*
 * Groups a quote list with string-keyed ratings and optional limits, marked Serializable.
 */
package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

data class ExchangeQuotesData(
    val quoteList: List<ExchangeQuoteData>,
    val providerRatings: Map<String, Double>,
    val limits: ExchangeLimitData?
) :
    Serializable
