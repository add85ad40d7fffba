/*
 * Effect asking the fragment to open the wallet sheet with both lists.
 */
package counterparty

data class ShowWalletsBottomSheet(
    val custodialWallets: List<TransactionCounterpartyWallet>,
    val nonCustodialWallets: List<TransactionCounterpartyWallet>,
) : TransferMarkerEvent
