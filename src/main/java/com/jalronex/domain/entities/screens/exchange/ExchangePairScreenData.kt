/*
 * Holds a list of trading pairs together with an initial search query string.
 */
package com.jalronex.domain.entities.screens.exchange

import com.jalronex.domain.entities.data.exchange.TradingPairData

data class ExchangePairScreenData (
    val tradingPairs: List<TradingPairData>,
    val initSearchQuery: String,
)
