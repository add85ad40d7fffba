/*
 * Wallet event carrying the wallet uuid and whether deposit opens on appearance.
 */
package app.wallet3

internal data class DataEvent(
    val walletUuid: String,
    val openDepositOnAppear: Boolean
) : WalletEvent
