/*
 * Starts IBAN state polling; isAfterCreation true allows the created toast immediately.
 */
package app.ui.reducers

import app.welrazo.WalletEvent

data class WaitForCreatedEvent(
    val fiatWalletUuid: String,
    val isAfterCreation: Boolean,
) : WalletEvent
