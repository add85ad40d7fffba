/*
 * Predicate that accepts an exchange when its currency matches currencyFrom or its correspondent
 * currency matches currencyTo.
 */
package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction

class CurrencyMatchFilter(
    private val viewModel: ExchangeViewModel,
) : (Transaction.Exchange) -> Boolean {

    override fun invoke(exchange: Transaction.Exchange): Boolean {
        return viewModel.currencyFrom.isSame(exchange.currency) ||
            viewModel.currencyTo.isSame(exchange.correspondentCurrency)
    }
}
