/*
 * Transactions action with a currency name and whether deposit is shown.
 */
package app.state5

data class StartNoBalanceAvailable(
        val currencyName: String,
        val isDepositVisible: Boolean,
    ) : TransactionsAction
