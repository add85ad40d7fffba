/*
 * Sent by the wallet sheet with the clicked wallet and its resolved name.
 */
package counterparty

data class WalletSelectedEvent(
    val wallet: TransactionCounterpartyWallet,
    val walletName: String,
) : TransferActionEvent
