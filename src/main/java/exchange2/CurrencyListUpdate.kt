package exchange2

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Index 0 replaces the fiat list and any other index replaces the crypto list. Both also copy in
 * the current source and target currencies.
 */
class CurrencyListUpdate(
    val viewModel: ExchangeViewModel,
    val list: ArrayList<out Currency>,
    val index: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(state: Any?): Any? {
        when (this.index) {
            0 -> {
                val state2 = state as BuySellState
                return state2.copy(
                    fromCurrency = viewModel.sourceCurrency,
                    toCurrency = viewModel.targetCurrency,
                    currencyList = list,
                )
            }
        }
        val state3 = state as BuySellState
        return state3.copy(
            fromCurrency = viewModel.sourceCurrency,
            toCurrency = viewModel.targetCurrency,
            cryptoCurrencyList = list,
        )
    }

    /**
     * The event the buy/sell view model sends itself after the currencies or the payment method
     * changed: the payment-method row is labelled again.
     */
    companion object : ExchangeUiEvent
}
