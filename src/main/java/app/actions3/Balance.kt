/*
 * Immutable wallet list row holding a currency's image, icon source, name, network label, fiat
 * balance text and an optional balance.
 */
package app.actions3

import app.assets.ImageAsset
import app.keyboard.StringResource
import app.support.StateScreenKt

data class Balance(
    val currencyImageAsset: ImageAsset,
    val currencyIconSource: StateScreenKt,
    val currencyName: String,
    val currencyNetwork: StringResource,
    val balanceFiatText: String,
    val balance: String?
): WalletListItem {
}
