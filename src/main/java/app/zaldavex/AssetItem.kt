/*
 * One row of the asset list, with its balances already formatted as strings for display.
 */
package app.zaldavex

import com.jalronex.domain.entities.data.currency.CurrencyCode

import app.support.CurrencyUiModel as AssetIcon

data class AssetItem(val code: CurrencyCode, val icon: AssetIcon, val name: String, val balanceInFiat: String, val balance: String) {
    /**
     * The string is labelled Asset rather than AssetItem.
     */
    override fun toString(): String =
        "Asset(code=$code, icon=$icon, name=$name, balanceInFiat=$balanceInFiat, balance=$balance)"
}
