/*
 * Predicate that accepts an exchange only when its currency matches currencyFrom and its
 * correspondent currency matches currencyTo.
 */
package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction

class CurrencyPairFilter(
    private val viewModel: ExchangeViewModel,
) : (Transaction.Exchange) -> Boolean {

    override fun invoke(exchange: Transaction.Exchange): Boolean {
        return viewModel.currencyFrom.isSame(exchange.currency) &&
            viewModel.currencyTo.isSame(exchange.correspondentCurrency)
    }
}
