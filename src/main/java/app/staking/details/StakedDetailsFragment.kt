package app.staking.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.auth.password.ViewModelFactory
import app.enummap.StakingBaseFragment
import app.iban.infosheet.BottomSheetInfoContent
import app.staking.ui2.ActionHandler
import app.staking.ui2.DataEvent
import app.staking.ui2.HeaderEvent
import app.staking.ui2.ShowInfoBottomSheet
import app.staking.ui2.ShowRenewalConfirmation
import app.staking.ui2.ShowRewardsHistory
import app.staking.ui2.StakedState
import app.staking.ui2.StakingCard
import app.staking.ui2.StakingDetailPresenter
import app.staking.ui2.StakingScope
import app.staking.ui2.StakeMoreEvent
import app.staking.ui2.UnstakeEvent
import app.staking.ui2.ClaimRewardsEvent
import app.staking.ui2.ModifyConfirmTag
import app.util.callback.ModifyStaking
import com.jalronex.domain.entities.data.staking.StakingModifyData
import app.support.showFragment
import app.util.callback.Callback
import app.util.callback.RewardsHistory
import app.util.callback.StakingRenewal
import app.viewmodel5.BaseViewModel
import app.currency.ui.getIcon
import app.draw.ResourceId
import com.jalronex.application.R

/**
 * One staking's details (StakingActivity's Staked and BackToStaked routes): its amounts, rewards
 * and summary rows from StakingDetailPresenter, the info sheets, and the renewal change, the
 * rewards history and the amount change (unstake, stake more) handed to the activity. Argument "staked_uuid": the staking shown (required).
 */
class StakedDetailsFragment : StakingBaseFragment<StakedState, StakingScope>() {

    private val viewModelDelegate = ViewModelLazy(
        StakingDetailPresenter::class,
        { viewModelStore },
        { ViewModelFactory(28) },
        { defaultViewModelCreationExtras },
    )

    override val eventViewModel: BaseViewModel get() = viewModelDelegate.value

    /** The staking shown; a missing "staked_uuid" argument throws. */
    val stakedUuid: String get() = requireArguments().getString("staked_uuid")!!

    /** The activity (or parent) that opens the next staking screen. */
    val listener: Callback get() = callbacks

    override fun handleScreenAction(effect: StakingScope) {
        when (effect) {
            is ShowInfoBottomSheet -> {
                // The texts are resolved here, so the sheet receives plain strings.
                val dialog = BottomSheetInfoContent()
                dialog.arguments = bundleOf(
                    "title_string" to resolveText(effect.title),
                    "desc_string" to resolveText(effect.description),
                )
                dialog.showFragment(childFragmentManager)
            }
            is ShowRenewalConfirmation -> listener.deliver(StakingRenewal(effect.data))
            is ShowRewardsHistory -> listener.deliver(RewardsHistory(effect.uuid))
        }
    }

    @Composable
    override fun render() {
        val presenter = viewModelDelegate.value
        val state = presenter.stateFlow.collectAsState().value as StakedState
        // The staking's currency logo, once the staking is loaded.
        val token = presenter.staking?.currency?.getIcon() ?: ResourceId(R.drawable.currency_placeholder)
        StakingCard(state, token, { event: HeaderEvent ->
            // Unstake and stake more are this screen's own: they open the amount change for the staking.
            when (event) {
                UnstakeEvent -> listener.deliver(ModifyStaking(StakingModifyData(StakingModifyData.Mode.UNSTAKE, stakedUuid)))
                StakeMoreEvent -> listener.deliver(ModifyStaking(StakingModifyData(StakingModifyData.Mode.STAKE_MORE, stakedUuid)))
                // The rewards box's button (labelled unstake): the confirmation of the whole staking (no amount).
                ClaimRewardsEvent -> ActionHandler(this, 0)(ModifyConfirmTag)
                else -> sendEvent(event)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded once; a restored screen keeps its presenter and its state.
        if (savedInstanceState == null) {
            sendEvent(DataEvent(stakedUuid))
        }
        // The state's title (ConfigHandler's kind 27); ActionHandler's text action sets it as the
        // filter text and has the activity refresh its toolbar.
        collectAndBind({ state: StakedState -> state.titleProvider }, ActionHandler(this, 1))
    }
}
