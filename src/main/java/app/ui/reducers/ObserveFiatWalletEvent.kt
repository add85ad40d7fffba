/*
 * Event asking to subscribe to updates of the wallet with this uuid.
 */
package app.ui.reducers

import app.welrazo.WalletEvent

data class ObserveFiatWalletEvent(val fiatWalletUuid: String) : WalletEvent
