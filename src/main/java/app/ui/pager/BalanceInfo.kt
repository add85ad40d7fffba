/*
 * Balance header content; StateReducer uses BalanceInfo() as the empty state when there are no
 * items.
 */
package app.ui.pager

import app.support.CurrencyUiModel

data class BalanceInfo(
    val iconSource: CurrencyUiModel? = null,
    val name: String = "",
    val balance: String? = null,
    val balanceFiat: String = ""
)
