package app.staking.ui

import androidx.annotation.DrawableRes
import app.state.BaseState
import app.keyboard.TextResolver
import app.percent.Percentage
import com.jalronex.domain.entities.data.currency.Currency

/**
 * Screen state for a staking offer; isRenewalChecked decides whether the confirmed stake draft
 * uses AUTO_RENEW or WITHDRAW.
 */
data class StakeState(
    val titleProvider: TextResolver,
    val currency: Currency.Crypto?,
    val apr: String,
    val termTitleProvider: TextResolver,
    val termValueProvider: TextResolver?,
    @DrawableRes val termIconId: Int,
    val expirationItem: ListItem?,
    val list: List<ListItem>,
    val amountText: String,
    val amountFiatText: String,
    val amountUpdateTrigger: Boolean,
    val amountErrorText: TextResolver?,
    val amountChip: Percentage?,
    val balance: String,
    val isRenewalVisible: Boolean,
    val isRenewalChecked: Boolean,
    val isFlexible: Boolean,
    val renewalInfoTitleProvider: TextResolver,
    val renewalInfoTextProvider: TextResolver,
    val stakingInfoTitle: TextResolver,
    val stakingInfoText: TextResolver,
    val isContinueButtonEnabled: Boolean,
    val selectedAmount: String = "",
) : BaseState() {

    /** The amount field as one value: its text, fiat equivalent, error and chosen chip. */
    val amount: Amount get() = Amount(amountText, amountFiatText, amountErrorText, amountChip)

    /** The same values with the amount field's redraw trigger flipped, so the field shows them again. */
    fun invalidate(): StakeState = copy(amountUpdateTrigger = !amountUpdateTrigger)

    /** The balance text under the name app.staking.modify.StateUpdater case 1 sets it by. */
    fun copy(stakeAmount: String): StakeState = copy(balance = stakeAmount)
}
