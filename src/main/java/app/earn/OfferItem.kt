/*
 * A display row for one staking offer. getId returns the offer's uuid, which is read once when the
 * row is constructed, so the row's id cannot change afterwards.
 */
package app.earn

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalronex.domain.entities.data.staking.StakingOffer
import app.support.CurrencyUiModel

internal data class OfferItem(
    val data: StakingOffer,
    val currencyIconSource: CurrencyUiModel,
    val codeText: String,
    @StringRes val typeStringId: Int,
    @DrawableRes val typeIconId: Int,
    val aprText: String,
) : Item {
    val uuid: String = data.uuid
    override fun getId(): String = uuid
}
