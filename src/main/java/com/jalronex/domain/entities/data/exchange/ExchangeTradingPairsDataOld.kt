/*
 * Models trading pairs by CurrencyCode in three directions, buy, sell and exchange: each map links
 * a code to the set of codes it can pair with, and the defaults give one pair per direction.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.data.currency.CurrencyCode

data class ExchangeTradingPairsDataOld(
    val defaultPairs: CurrencyPairsData,
    val buy: Map<CurrencyCode, Set<CurrencyCode>>,
    val sell: Map<CurrencyCode, Set<CurrencyCode>>,
    val exchange: Map<CurrencyCode, Set<CurrencyCode>>,
) {
    /**
     * Each direction's default is nullable, so one direction can lack a default while others have
     * one.
     */
    data class CurrencyPairsData(
        val buy: BuyPair?,
        val sell: SellPair?,
        val exchange: ExchangePair?
    )

    data class BuyPair(
        val from: CurrencyCode,
        val to: CurrencyCode
    )

    data class SellPair(
        val from: CurrencyCode,
        val to: CurrencyCode
    )

    data class ExchangePair(
        val from: CurrencyCode,
        val to: CurrencyCode
    )
}
