/*
 * Loads floating-rate exchange quotes for the current pair and amount, then stores the first
 * quote's rate in buyOrderData. The pair comes from buyOrderData when it is set, and otherwise
 * from the two constructor currencies. Any failure other than cancellation gives an empty quote
 * set, so the rate update and the state update still run.
 */
package app.exchange.order

import app.events10.ActionLambda
import app.exchange7.ExchangeManager
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class FetchQuotesSuspendLambda(
    val viewModel: SwapViewModel,
    val fromAmount: Currency,
    val toAmount: Currency,
    val amount: Ref.DoubleRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while loading falls back to an empty quote list
        val quotes = runCatching {
            // The cast sits inside runCatching, so a failed cast also ends up as empty quotes.
            val exchangeManager = viewModel.interactor as ExchangeManager
            // With isBuy, the order's currencyTo is passed first; without it the two sides swap,
            // and the order's currencyFrom goes first.
            val currencyTo = if (viewModel.isBuy) {
                viewModel.buyOrderData?.currencyTo ?: fromAmount
            } else {
                viewModel.buyOrderData?.currencyFrom ?: toAmount
            }
            val currencyFrom = if (viewModel.isBuy) {
                viewModel.buyOrderData?.currencyFrom ?: toAmount
            } else {
                viewModel.buyOrderData?.currencyTo ?: fromAmount
            }
            exchangeManager.exchangeRepository.getQuotes(
                currencyTo,
                currencyFrom,
                amount.element,
                ExchangeAmountType.FLOATING,
                ExchangeOperationType.EXCHANGE
            )
        }.getOrElse {
            // Cancellation is rethrown, so a cancelled coroutine stops instead of posting empty
            // quotes.
            if (it is CancellationException) throw it
            ExchangeQuotesData(emptyList(), emptyMap(), null)
        }

        val order = viewModel.buyOrderData
        if (order != null) {
            // With no quotes the old rate stays and rateChange becomes zero; a move from 2.0 to
            // 2.5 stores rateChange 0.5.
            val rate = quotes.quoteList.firstOrNull()?.rate ?: order.exchangeRateData.rate
            viewModel.buyOrderData = order.copy(
                exchangeRateData = order.exchangeRateData.copy(
                    rate = rate,
                    rateChange = rate - order.exchangeRateData.rate
                )
            )
        }
        // State is updated with the quotes even when the list is empty or no order exists.
        viewModel.updateState(ActionLambda(23, viewModel, quotes))
    }
}
