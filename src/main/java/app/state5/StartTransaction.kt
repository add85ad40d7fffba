/*
 * Transactions action identifying one transaction by wallet and transaction UUID strings.
 */
package app.state5

data class StartTransaction(
        val walletUuid: String,
        val transactionUuid: String,
    ) : TransactionsAction
