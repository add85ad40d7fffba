package app.staking.ui2

import app.keyboard.TextResolver
import app.state.BaseState

/**
 * The staked-details screen's state (StakingDetailPresenter). ViewModelFactory case 28 builds
 * the first one: empty texts, no amount and the renewal switch visible and enabled.
 *
 * @property amount the staked amount, once the staking is loaded.
 * @property profitValue the unclaimed rewards; [received] tells whether there are any.
 * @property periodText the label of the period amount (frozen since / from the start date).
 * @property confirmStaking set while a renewal change waits for its confirmation screen.
 * @property details the summary rows, in display order.
 */
data class StakedState(
    val action: TextResolver,
    val actionText: Int,
    val amount: Double?,
    val amountValue: AmountValue,
    val profitValue: AmountValue,
    val periodValue: AmountValue,
    val received: Boolean,
    val periodText: Int,
    val corners: Pair<Int, Int>,
    val stakeTitle: TextResolver,
    val renewalState: RenewalState,
    val confirmStaking: Boolean,
    val stakeTitleOld: TextResolver,
    val stakePeriodNew: TextResolver,
    val stakeRateNew: TextResolver,
    val stakePeriodOld: TextResolver,
    val details: List<ListItem>,
) : BaseState() {

    /** The screen's title, which the fragment hands to the toolbar (ConfigHandler 27). */
    val titleProvider: TextResolver get() = stakeTitle
}
