/*
 * A display row for one staking, with an amount text added to the fields of an offer row. getId
 * returns the staking's uuid, which is read once when the row is constructed.
 */
package app.earn

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.staking.Staking

internal data class StakingItem(
    val data: Staking,
    val currencyIconSource: CurrencyUiModel,
    val codeText: String,
    @StringRes val typeStringId: Int,
    @DrawableRes val typeIconId: Int,
    val aprText: String,
    val amountText: String,
) : Item {
    val uuid: String = data.uuid
    override fun getId(): String = uuid
}
