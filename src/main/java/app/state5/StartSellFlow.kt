/*
 * Transactions action for selling: the source must be crypto, the target any currency.
 */
package app.state5

import com.jalronex.domain.entities.data.currency.Currency

data class StartSellFlow(
        val currencyFrom: Currency.Crypto,
        val currencyTo: Currency,
    ) : TransactionsAction
