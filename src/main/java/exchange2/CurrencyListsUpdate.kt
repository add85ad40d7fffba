/*
 * Writes the view model's source and target currencies and the given fiat and crypto lists into a
 * BuySellState; both index branches give the same result.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency

class CurrencyListsUpdate(
    val viewModel: ExchangeViewModel,
    val list: ArrayList<Currency.Fiat>,
    val list2: ArrayList<Currency.Crypto>,
    val index: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(state: Any?): Any? {
        when (this.index) {
            0 -> {
                val state2 = state as BuySellState
                // The currencies are read from the view model when the transform runs, not when it
                // is built.
                return state2.copy(
                    fromCurrency = viewModel.sourceCurrency,
                    toCurrency = viewModel.targetCurrency,
                    currencyList = list,
                    cryptoCurrencyList = list2,
                )
            }
        }
        val state3 = state as BuySellState
        return state3.copy(
            fromCurrency = viewModel.sourceCurrency,
            toCurrency = viewModel.targetCurrency,
            currencyList = list,
            cryptoCurrencyList = list2,
        )
    }
}
