/*
 * Turns exchange network responses into domain data: quotes, pair filters, limits and trading
 * pairs. Quote times become epoch milliseconds, a missing rate becomes 0.0 and absent limits stay
 * null. For trading pairs it also checks the server's default pair against the pair map and
 * replaces the target when needed, so the default target is one that the map lists for the default
 * source.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData
import com.jalronex.domain.entities.network.exchange.ExchangeLimitResponse
import com.jalronex.domain.entities.network.exchange.ExchangeQuotesResponse
import com.jalronex.domain.entities.network.exchange.ExchangeTradingPairsResponse
import com.jalronex.domain.entities.network.exchange.NwExchangeFilterTradingPair

class ExchangeMapper {
    /**
     * Each quote is mapped in order, so the quote list keeps its size and order, and timestamp and
     * expiredAt both go through toEpochMillis.
     */
    fun map(data: ExchangeQuotesResponse) = ExchangeQuotesData(
        quoteList = data.quoteList.map { quote ->
            ExchangeQuoteData(
                uuid = quote.uuid,
                sourceCurrency = quote.sourceCurrency,
                sourceNetwork = quote.sourceNetwork,
                amountFrom = quote.amountFrom,
                targetCurrency = quote.targetCurrency,
                targetNetwork = quote.targetNetwork,
                amountTo = quote.amountTo,
                timestamp = quote.timestamp.toEpochMillis(),
                expiredAt = quote.expiredAt.toEpochMillis(),
                providerCode = quote.providerCode,
                subProviderCode = quote.subProviderCode,
                exchangeAmountType = quote.exchangeAmountType,
                averageTransactionTime = quote.averageTransactionTime,
                type = quote.type,
                rate = quote.rate ?: 0.0,
                labels = quote.labels,
                paymentMethods = quote.paymentMethods,
            )
        },
        providerRatings = data.providerRatings,
        limits = data.limits?.let {
            // Built only when the response carries limits, with the same four bounds as the
            // ExchangeLimitResponse overload.
            ExchangeLimitData(
                minAmountFrom = it.minAmountFrom,
                maxAmountFrom = it.maxAmountFrom,
                minAmountTo = it.minAmountTo,
                maxAmountTo = it.maxAmountTo,
            )
        }
    )

    fun map(filterTradingPair: NwExchangeFilterTradingPair) = ExchangeFilterTradingPair(
        sourceCurrencyCode = filterTradingPair.sourceCurrency,
        targetCurrencyCode = filterTradingPair.targetCurrency,
        operationType = filterTradingPair.operationType,
    )

    fun map(data: ExchangeTradingPairsResponse) = ExchangeTradingPairsData(
        defaultPairs = run {
            // The map must hold an entry for the default source, or the !! below throws
            // NullPointerException. The fallback also needs that entry to be non-empty, or first()
            // throws NoSuchElementException.
            val defaultFrom = data.defaultPairs.exchange.from
            // The server's default target is kept only when the map lists it for the default
            // source. For example, with default EUR to BTC and exchange[EUR] = [ETH, USDT], the
            // pair becomes EUR to ETH.
            val defaultTo = if (data.exchange[data.defaultPairs.exchange.from]?.contains(data.defaultPairs.exchange.to)!!) {
                data.defaultPairs.exchange.to
            } else {
                data.exchange[defaultFrom]?.first()
            }

            // The default source is always kept as given; only the target can change.
            ExchangeTradingPairsData.CurrencyPairsData(defaultFrom to defaultTo)
        },
        exchange = data.exchange,
    )

    /**
     * Copies the four amount bounds unchanged.
     */
    fun map(exchangeLimits: ExchangeLimitResponse) = ExchangeLimitData(
        minAmountFrom = exchangeLimits.minAmountFrom,
        maxAmountFrom = exchangeLimits.maxAmountFrom,
        minAmountTo = exchangeLimits.minAmountTo,
        maxAmountTo = exchangeLimits.maxAmountTo,
    )
}
