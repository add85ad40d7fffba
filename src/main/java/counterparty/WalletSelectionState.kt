/*
 * Holds the sheet's selected wallet-type tab and the wallets to list.
 */
package counterparty

data class WalletSelectionState(
    val selectedTab: CounterpartyWalletType,
    val wallets: List<*>,
)
