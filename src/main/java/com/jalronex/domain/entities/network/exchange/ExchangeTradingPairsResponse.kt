/*
 * Maps the Gson-read trading-pairs payload into the ExchangeTradingPairsDataOld domain model,
 * turning raw currency strings into CurrencyCode values. toExchangeTradingPairsData is the entry
 * point. It hands the default pairs to CurrencyPairsData, which asks each nested pair class for
 * its own conversion, and it converts the three per-operation maps inline. The nested pair
 * conversions return null instead of failing when a required side is missing.
 */
package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsDataOld
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ExchangeTradingPairsResponse(
    @JsonFieldName("defaultPairs") val defaultPairs: CurrencyPairsData,
    @JsonFieldName("buy") val buy: Map<String, Set<String>>,
    @JsonFieldName("sell") val sell: Map<String, Set<String>>,
    @JsonFieldName("exchange") val exchange: Map<String, Set<String>>,
) {
    /**
     * Keys and set members of buy, sell and exchange all become CurrencyCode. buy goes through the
     * private map helper, and sell and exchange repeat the same conversion inline. If two keys
     * yield equal CurrencyCode values, mapKeys keeps the last entry.
     */
    fun toExchangeTradingPairsData(): ExchangeTradingPairsDataOld = ExchangeTradingPairsDataOld(
        defaultPairs.toCurrencyPairsData(),
        buy.mapKeys { (key) ->
            CurrencyCode(key)
        }.mapValues { (_, value) ->
            value.map()
        },
        sell.mapKeys { (key) ->
            CurrencyCode(key)
        }.mapValues { (_, values) ->
            values.map { value ->
                CurrencyCode(value)
            }.toSet()
        },
        exchange.mapKeys { (key) ->
            CurrencyCode(key)
        }.mapValues { (_, values) ->
            values.map { value ->
                CurrencyCode(value)
            }.toSet()
        },
    )

    data class CurrencyPairsData(
        @JsonFieldName("BUY") val buy: BuyPair,
        @JsonFieldName("SELL") val sell: SellPair,
        @JsonFieldName("EXCHANGE") val exchange: ExchangePair,
    ) {
        fun toCurrencyPairsData(): ExchangeTradingPairsDataOld.CurrencyPairsData =
            ExchangeTradingPairsDataOld.CurrencyPairsData(
                buy.toBuyPair(),
                sell.toSellPair(),
                exchange.toExchangePair(),
            )
    }

    data class SellPair(
        @JsonFieldName("from") val from: String?,
        @JsonFieldName("to") val to: String,
    ) {
        /**
         * Only from is nullable here, so a missing from yields null, while to is wrapped as is.
         */
        fun toSellPair(): ExchangeTradingPairsDataOld.SellPair? = from?.let { nonNullFrom ->
            ExchangeTradingPairsDataOld.SellPair(
                CurrencyCode(nonNullFrom),
                CurrencyCode(to),
            )
        }
    }

    data class BuyPair(
        @JsonFieldName("from") val from: String,
        @JsonFieldName("to") val to: String?,
    ) {
        /**
         * Mirrors SellPair with the sides swapped: a missing to yields null.
         */
        fun toBuyPair(): ExchangeTradingPairsDataOld.BuyPair? = to?.let { nonNullTo ->
            ExchangeTradingPairsDataOld.BuyPair(
                CurrencyCode(from),
                CurrencyCode(nonNullTo),
            )
        }
    }

    data class ExchangePair(
        @JsonFieldName("from") val from: String?,
        @JsonFieldName("to") val to: String?,
    ) {
        /**
         * Both sides must be present; for example, from set with to null gives null.
         */
        fun toExchangePair(): ExchangeTradingPairsDataOld.ExchangePair? = from?.let { nonNullFrom ->
            to?.let { nonNullTo ->
                ExchangeTradingPairsDataOld.ExchangePair(
                    CurrencyCode(nonNullFrom),
                    CurrencyCode(nonNullTo),
                )
            }
        }
    }

    /**
     * Converts each string to a CurrencyCode and collects the results into a set, so equal codes
     * appear only once.
     */
    private fun Set<String>.map(): Set<CurrencyCode> = mapNotNull { CurrencyCode(it) }.toSet()
}
