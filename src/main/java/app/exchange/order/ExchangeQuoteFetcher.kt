/*
 * Builds a market order result by sizing a quote request from the current balance, clamping it
 * into the exchange limits and loading floating-rate quotes. The owner's isBuy flag picks which
 * side's balance, currency and limits apply, and the owner's cached buy or sell order data is
 * preferred over the passed-in data. A failed quote load becomes empty quotes. The trading-pair
 * flag is written to the owner's loading state before the result and the quoted currency pair are
 * returned.
 */
package app.exchange.order

import app.support.parseDouble
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import kotlin.coroutines.cancellation.CancellationException

class ExchangeQuoteFetcher(
    private val owner: SwapViewModel,
) {
    @Suppress("LongMethod")
    suspend fun fetch(
        data: ExchangeMarketOrderData,
        shortData: ExchangeMarketOrderDataShort,
        snapshot: QuoteSnapshot,
    ): Pair<ExchangeMarketOrderDataResult, Pair<Currency, Currency>> {
        // Balance and minor unit come from the cached buy data when it is present, even in sell
        // mode.
        val orderData = owner.buyOrderData ?: data
        val balanceSource = if (owner.isBuy) orderData.balanceTo else orderData.balanceFrom
        val sourceCurrency = if (owner.isBuy) orderData.currencyTo else orderData.currencyFrom

        val amount =
            snapshot.formatBalance(balanceSource.balance, sourceCurrency.minorUnit).parseDouble()

        val limit =
            if (owner.isBuy) {
                (owner.buyOrderData ?: data).exchangeLimitData
            } else {
                (owner.sellOrderData ?: shortData).exchangeLimitData
            }

        // Example with min 10 and max 500: a balance of 3 becomes 10, 800 becomes 500 and 120
        // stays 120; a balance exactly equal to min also takes min.
        val clampedAmount =
            when {
                amount <= limit.minAmountFrom -> limit.minAmountFrom
                amount > limit.maxAmountFrom -> limit.maxAmountFrom
                else -> amount
            }

        // In buy mode the quote runs from currencyTo to currencyFrom of the passed data, not of
        // the cached order data.
        val fromCurrency = if (owner.isBuy) data.currencyTo else data.currencyFrom
        val toCurrency = if (owner.isBuy) data.currencyFrom else data.currencyTo
        val quotes =
            try {
                owner.interactor.exchangeMediator.getQuotes(
                    fromCurrency,
                    toCurrency,
                    clampedAmount,
                    ExchangeAmountType.FLOATING,
                    ExchangeOperationType.EXCHANGE
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working; otherwise the catch-all below
                // would swallow it and return empty quotes.
                throw e
            } catch (_: Throwable) {
                // Fall back to empty quotes when the request fails
                ExchangeQuotesData(
                    emptyList(),
                    emptyMap(),
                    null
                )
            }
        // Limits are read again, the order data may have changed while the quotes were loading
        val currentLimit =
            if (owner.isBuy) {
                (owner.buyOrderData ?: data).exchangeLimitData
            } else {
                (owner.sellOrderData ?: shortData).exchangeLimitData
            }
        val tradingPairNotSupported = currentLimit.isTradingPairNotSupported
        tradingPairNotSupported.also { owner.loadingState.value = it }

        val result =
            ExchangeMarketOrderDataResult(
                shortData,
                data,
                snapshot,
                quotes,
                tradingPairNotSupported
            )
        return result to (fromCurrency to toCurrency)
    }
}
