/*
 * Transactions action naming the from and to currencies of a buy flow.
 */
package app.state5

import com.jalronex.domain.entities.data.currency.Currency

data class StartBuyFlow(
        val currencyFrom: Currency,
        val currencyTo: Currency,
    ) : TransactionsAction
