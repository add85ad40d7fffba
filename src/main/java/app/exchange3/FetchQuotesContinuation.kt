/*
 * Fetches a swap quote for an entered amount and writes the result into a SwapViewModel's input
 * flags, amounts and state. A floating amount that fails checkMaxRate stops before any request.
 * Otherwise the swap limit is loaded for its fee percentage and quotes are requested. Then either
 * an error is shown, or the first quote's amount less the fee is formatted into the opposite
 * field. A finally block applies one last state update on every exit, including the early return
 * and exceptions.
 */
package app.exchange3

import app.exchange3.lambda.ActionHandler
import app.state.StateReducer as ActionMapper
import app.currency2.CurrencyFormatter
import app.flow5.AccountMediator
import app.repository.getLimit
import app.exchange3.lambda.ExchangeActionMapper
import app.keyboard.StringResource
import app.rates2.ExchangeRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType

internal object FetchQuotesContinuation {
    internal suspend fun fetchQuotes2(
        viewModel: SwapViewModel,
        exchangeAmountType: ExchangeAmountType,
        amount: Double,
        currencyFrom: Currency,
        currencyTo: Currency,
        continuation: ClaimRewardContinuation
    ) {

        try {
            // The continuation is only passed to this first state update.
            viewModel.updateState(ActionHandler(28, continuation, exchangeAmountType))
            // Floating amounts are checked before any network call. A failed check re-enables
            // selling, disables buying and clears the amount.
            if (exchangeAmountType == ExchangeAmountType.FLOATING && !viewModel.checkMaxRate(amount)) {

                viewModel.sellInputEnabled.value = true
                viewModel.buyInputEnabled.value = false
                viewModel.clearAmountFor(exchangeAmountType)
            } else {
                val mediator = viewModel.mediator
                val exchangeLimitData =
                    ((mediator as AccountMediator).exchangeRepository as ExchangeRepository)
                        .exchangeDataSource
                        .api
                        .getLimit(ExchangeOperationType.SWAP)
                // Stored on the view model so the fee calculation below reads it.
                viewModel.feePercent = exchangeLimitData.feePercentage
                val quotes: ExchangeQuotesData = mediator.exchangeMediator
                    .getQuotes(currencyFrom, currencyTo, amount, exchangeAmountType, ExchangeOperationType.EXCHANGE)
                // An empty quote list disables buying and clears the amount before an error is
                // chosen.
                if (quotes.quoteList.isEmpty()) {
                    viewModel.buyInputEnabled.value = false
                    viewModel.clearAmountFor(exchangeAmountType)
                    val limits: ExchangeLimitData? = quotes.limits
                    // If the response has limits, a limit error is shown. Without limits, a fixed
                    // message goes to the sell error for FLOATING or the receive error for FIXED,
                    // through StateUpdater branches 4 and 5.
                    if (limits != null) {
                        viewModel.showAmountLimitError(currencyFrom, currencyTo, exchangeAmountType, amount, limits)
                    } else {
                        val errorMessage = StringResource(2131886973)
                        when (exchangeAmountType) {
                            ExchangeAmountType.FLOATING -> viewModel.updateState(StateUpdater(errorMessage, 4))
                            ExchangeAmountType.FIXED -> viewModel.updateState(StateUpdater(errorMessage, 5))
                        }
                    }
                } else {
                    // Only the first quote is used.
                    val quoteData = quotes.quoteList.first()
                    viewModel.quote.value = quoteData
                    // The fee is deducted from the quoted amount before it is shown
                    when (exchangeAmountType) {
                        ExchangeAmountType.FLOATING -> {
                            // With feePercent 2 and amountTo 100, the buy amount shown is (1 -
                            // 0.02) * 100 = 98.
                            val buyAmount = (1 - viewModel.feePercent / 100.0) * quoteData.amountTo
                            viewModel.buyAmount.value = CurrencyFormatter.formatCurrency(currencyTo, buyAmount, false)
                            viewModel.updateState(ActionMapper(28))
                        }
                        ExchangeAmountType.FIXED -> {
                            val sellAmount = (1 - viewModel.feePercent / 100.0) * quoteData.amountFrom
                            viewModel.sellAmount.value = CurrencyFormatter.formatCurrency(currencyFrom, sellAmount, false)
                            // This check uses the raw amountFrom, not the fee-reduced figure. On
                            // failure, the return skips enabling buying and clearing errors,
                            // although sellAmount is already written and the finally block still
                            // runs.
                            if (viewModel.checkMaxRate(quoteData.amountFrom)) {
                                viewModel.updateState(ActionMapper(28))
                            } else {
                                viewModel.sellInputEnabled.value = true
                                viewModel.buyInputEnabled.value = false
                                return
                            }
                        }
                    }

                    viewModel.buyInputEnabled.value = true
                    viewModel.dispatchEvent(ClearErrorEvent)
                }

                // Runs after both the empty and non-empty quote paths, but not after the FIXED
                // early return.
                viewModel.sellInputEnabled.value = true
            }
        } finally {
            // Sits in finally so it is applied whether the fetch finished, returned early or
            // threw.
            viewModel.updateState(ExchangeActionMapper(3))
        }
    }
}
