/*
 * One fiat wallet's pager page, identified by its FiatWalletId; getAction returns the same icon
 * model the page displays.
 */
package app.ui.pager

import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class FiatWalletItem(
    val fiatWalletId: FiatWalletId,
    val iconSource: CurrencyUiModel,
    override val key: String
) : PagerItem {
    override fun getAction(): CurrencyUiModel = iconSource
}
