package app.state5

import app.state.BaseState

/**
 * walletList mixes row kinds, so consumers must branch on each ListItem type.
 */
data class WalletCardState(
    val cryptoCurrencyName: String,
    val walletList: List<ListItem>,
    val initials: String,
    /** The screen's layout event (the toolbar's height for the list's top padding), none until one is set. */
    val managerInterface: Any? = null,
    /** Whether the wallet is loading (the toolbar shows its small mode meanwhile). */
    val isLoading: Boolean = false,
) : BaseState() {

    /** The screen's name for [walletList]: the rows the adapter shows. */
    val adaptiveItems: List<ListItem> get() = walletList
}
