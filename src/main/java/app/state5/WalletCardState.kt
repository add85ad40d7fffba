package app.state5

import app.state.BaseState

/**
 * walletList mixes row kinds, so consumers must branch on each ListItem type.
 */
data class WalletCardState(
    val cryptoCurrencyName: String,
    val walletList: List<ListItem>,
    val initials: String,
) : BaseState() {

    /** The screen's name for [walletList]: the rows the adapter shows. */
    val adaptiveItems: List<ListItem> get() = walletList
}
