/*
 * One crypto wallet's pager page; getAction returns the same icon model the page displays.
 */
package app.ui.pager

import app.support.CurrencyUiModel

data class CryptoWalletItem(
    val walletUuid: String,
    val iconSource: CurrencyUiModel,
    override val key: String
) : PagerItem {
    override fun getAction(): CurrencyUiModel = iconSource
}
