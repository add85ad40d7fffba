/*
 * Loads floating-rate exchange quotes for an amount taken from the cached buy order balance and
 * clamped into the active side's limits. Unlike the fetcher, it tolerates missing order data by
 * falling back to the item state's currencies, and it leaves the amount unclamped where a limit is
 * absent. Failed quote loads yield empty quotes. The snapshot, the quotes and the quoted pair are
 * returned together.
 */
package app.exchange.order

import app.support.parseDouble
import app.support2.orZero
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import kotlin.coroutines.cancellation.CancellationException

class QuoteAmountResolver(
    private val owner: SwapViewModel,
) {
    suspend fun resolve(snapshot: QuoteSnapshot): Pair<Pair<QuoteSnapshot, ExchangeQuotesData>, Pair<Currency, Currency>> {
        val buyData = owner.buyOrderData
        val amount = buyData?.let {
            snapshot.formatBalance(
                (if (owner.isBuy) it.balanceTo else it.balanceFrom).balance,
                (if (owner.isBuy) it.currencyTo else it.currencyFrom).minorUnit
            )?.parseDouble()
        }.orZero()

        // Limits follow isBuy, so in sell mode an amount read from buy data is clamped by the sell
        // order limits.
        val limit =
            if (owner.isBuy) buyData?.exchangeLimitData else owner.sellOrderData?.exchangeLimitData

        // With a null limit both branches fall back to amount itself, so it passes through
        // unchanged; with min 10 and max 500, an amount of 700 becomes 500.
        val clampedAmount =
            if (amount <= limit?.minAmountFrom.orZero()) {
                limit?.minAmountFrom ?: amount
            } else {
                if (amount > (limit?.maxAmountFrom ?: amount)) {
                    limit?.maxAmountFrom ?: amount
                } else {
                    amount
                }
            }
        val state = owner.getItemState()
        // Used only when buyOrderData is null, so a null state currency throws only then.
        val defaultFrom = state.currencyFrom
        val defaultTo = state.currencyTo
        val fromCurrency = buyData?.let { if (owner.isBuy) it.currencyTo else it.currencyFrom } ?: defaultFrom!!
        val toCurrency = buyData?.let { if (owner.isBuy) it.currencyFrom else it.currencyTo } ?: defaultTo!!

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
                // Cancellation is rethrown so the coroutine stops instead of continuing with empty
                // quotes.
                throw e
            } catch (_: Throwable) {
                // Fall back to empty quotes when the request fails
                ExchangeQuotesData(
                    emptyList(),
                    emptyMap(),
                    null
                )
            }
        val result = snapshot to quotes
        return result to (fromCurrency to toCurrency)
    }
}
