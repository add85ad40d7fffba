/*
 * Pairs an optional default pair with a map from each code to its allowed counterpart codes.
 */
package com.jalronex.domain.entities.data.exchange

data class ExchangeTradingPairsData(
    val defaultPairs: CurrencyPairsData?,
    val exchange: Map<String, Set<String>>
) {
    /**
     * Both sides of the pair are nullable, so either may be unset.
     */
    data class CurrencyPairsData(
        val exchange: Pair<String?, String?>
    )
}
