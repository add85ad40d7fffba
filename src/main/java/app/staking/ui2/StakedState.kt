package app.staking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.keyboard.TextResolver
import app.state.BaseState

/**
 * The staked-details screen's state (StakingDetailPresenter). ViewModelFactory case 28 builds
 * the first one: empty texts, no amount and the renewal switch visible and enabled.
 *
 * @property amount the staked amount, once the staking is loaded.
 * @property profitValue the unclaimed rewards; [received] tells whether there are any.
 * @property periodText the label of the period amount (frozen since / from the start date).
 * @property confirmStaking whether the rewards can be claimed here (the composables' isClaimRewardsEnabled).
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
    /** Set while a renewal change waits for its confirmation screen (the presenter's isLoading). */
    val isLoading: Boolean = false,
) : BaseState() {

    /** The screen's title, which the fragment hands to the toolbar (ConfigHandler 27). */
    val titleProvider: TextResolver get() = stakeTitle

    // The staked-details composables (StakingComposables) read the same fields under their names.

    /** The staked amount's crypto and fiat texts. */
    val currentProfit: AmountValue get() = amountValue

    /** The label of the period amount ([periodText]) and that amount ([periodValue]). */
    val rewardsTitleStringId: Int get() = periodText
    val periodProfit: AmountValue get() = periodValue

    /** The title of the unclaimed rewards ([action]) and their texts ([profitValue]). */
    val pendingTitle: TextResolver get() = action
    val pendingRewards: AmountValue get() = profitValue

    /** Rewards can be claimed only once there are some ([received]); [actionText] labels the claim button. */
    val isClaimButtonEnabled: Boolean get() = received
    val claimButtonTextId: Int get() = actionText

    /**
     * The rewards box shows the claim button and the stake buttons instead of the pending rewards
     * (the confirmStaking flag: false until the presenter has a running flexible staking).
     */
    val isClaimRewardsEnabled: Boolean get() = confirmStaking

    /** The done count and the total of the progress bar. */
    val progress: Pair<Int, Int> get() = corners

    /** The summary rows. */
    val list: List<ListItem> get() = details

    /** The auto-renewal switch (visible, checked, enabled) with its title and info texts. */
    val autoRenewal: RenewalState get() = renewalState
    val autoRenewalTitle: TextResolver get() = stakeTitleOld
    val autoRenewalInfo: TextResolver get() = stakePeriodNew

    /** The period row's title and info texts. */
    val periodTitle: TextResolver get() = stakeRateNew
    val periodInfo: TextResolver get() = stakePeriodOld

    /**
     * The staked amount's texts ([amountValue]) and the period's estimated rewards ([periodValue])
     * under the names app.staking.modify.StateUpdater case 2 sets them by.
     */
    fun copy(stakingColumn: AmountValue, rewardsColumn: AmountValue): StakedState =
        copy(amountValue = stakingColumn, periodValue = rewardsColumn)
}

/** This text in the composition's context. */
@Composable
fun TextResolver.asString(): String = resolveText(LocalContext.current)
