package app.staking.modify

import app.state.BaseState

import button.ButtonMode
import app.ui.buttons.ButtonStyle

import com.jalronex.domain.entities.data.currency.Currency

import app.keyboard.TextResolver

/**
 * Represents the state of the modify staking screen.
 *
 * @property titleProvider Text resolver for the screen title.
 * @property currency The cryptocurrency being staked.
 * @property stakedAmount The amount of cryptocurrency staked.
 * @property stakedAmountFiat The fiat equivalent of the staked amount.
 * @property amountHint Hint for the amount input field.
 * @property amountText The text entered in the amount input field.
 * @property amountFiatText The fiat equivalent of the entered amount.
 * @property amountUpdateTrigger Flag to trigger updates to the amount data.
 * @property amountErrorText Text resolver for error messages related to the amount.
 * @property amountPercentValue The percentage value of the amount.
 * @property balance The balance text.
 * @property list The list of items.
 * @property infoTitleProvider Text resolver for informational title.
 * @property infoDescriptionProvider Text resolver for informational description.
 * @property continueButtonMode Current mode of the continue button.
 * @property isContinueButtonEnabled Indicates whether the continue button is enabled.
 */
data class ModifyStakingState(
    val titleProvider: TextResolver,
    val currency: Currency.Crypto?,
    val stakedAmount: String,
    val stakedAmountFiat: String,
    val amountHint: String,
    val amountText: String,
    val amountFiatText: String,
    val amountUpdateTrigger: Boolean,
    val amountErrorText: TextResolver?,
    val amountPercentValue: Float?,
    val balance: String,
    val list: List<*>,
    val infoTitleProvider: TextResolver,
    val infoDescriptionProvider: TextResolver,
    val continueButtonMode: ButtonMode,
    val isContinueButtonEnabled: Boolean,
    /** The continue button's text for the mode (add or remove assets); 0 until the mode is known. */
    val actionButtonText: Int = 0,
) : BaseState() {

    // The names the screen (StakingContent) and its fragment read these values by.
    val title: TextResolver get() = titleProvider
    val navTitleProvider: TextResolver get() = titleProvider
    @Suppress("UNCHECKED_CAST")
    val items: List<StakingInfoItem> get() = list as List<StakingInfoItem>
    val amount: String get() = amountText
    val percent: Float? get() = amountPercentValue
    val fiatAmount: String get() = amountFiatText
    val error: TextResolver? get() = amountErrorText
    val supportingText: String get() = amountHint
    val availableAmount: String get() = balance
    val unstakeInfoTitle: TextResolver get() = infoTitleProvider
    val unstakeInfoAmount: TextResolver get() = infoDescriptionProvider
    val isContinueEnabled: Boolean get() = isContinueButtonEnabled
    val buttonStyle: ButtonStyle get() = continueButtonMode
}
