/*
 * Holds the formatted top row of the staking rewards list: staking type, currency icon and total
 * earned in crypto and fiat.
 */
package app.ui.staking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.support.StateScreenKt

data class HeaderItem(
    @StringRes val subtitleId: Int,
    @DrawableRes val typeIconId: Int,
    @StringRes val typeStringId: Int,
    val typeValue: String?,
    val currencyIcon: StateScreenKt,
    val earnedCrypto: String,
    val earnedFiat: String
) : ListItem {
    override val id: String
        get() = "HeaderItem"
}
