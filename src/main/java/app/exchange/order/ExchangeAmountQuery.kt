/*
 * Runs an EXCHANGE swap through the owner's interactor for a fixed currency pair, using the amount
 * text held in the market order state, parsed to a double.
 */
package app.exchange.order

import app.support.parseDouble
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

internal class ExchangeAmountQuery(
    private val owner: SwapViewModel,
    private val fromCurrency: Currency,
    private val toCurrency: Currency,
    private val state: ExchangeMarketOrderState,
) {
    suspend fun query(): Any? =
        owner.interactor.executeSwap(
            fromCurrency,
            toCurrency,
            state.amountFrom.parseDouble(),
            ExchangeType.EXCHANGE
        )
}
