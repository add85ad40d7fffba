/*
 * Event that selects a crypto wallet by its UUID.
 */
package app.dispatch6

data class CryptoWalletSelectedEvent(val walletUuid: String) : WalletPickerEvent
