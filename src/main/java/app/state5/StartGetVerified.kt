/*
 * Transactions action carrying the crypto scenario with which verification starts.
 */
package app.state5

import app.ui.shell.CryptoScenario

data class StartGetVerified(
        val scenario: CryptoScenario,
    ) : TransactionsAction
