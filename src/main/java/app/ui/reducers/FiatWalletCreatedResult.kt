/*
 * Navigation result carrying the uuid of a newly created fiat wallet.
 */
package app.ui.reducers

import app.welrazo.WalletAction

data class FiatWalletCreatedResult(val fiatWalletUuid: String) : WalletAction
