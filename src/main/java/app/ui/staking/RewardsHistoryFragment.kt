/*
 * Shows the rewards history of one staking, driven by RewardsHistoryViewModel. On view creation it
 * sets the filter text and sends StakingLoadEvent with the "staked_uuid" argument, which starts
 * the view model's loading chain. render collects the view model's state and draws it through
 * renderContent, passing onRowClicked for row taps. Period taps go straight to the host callbacks
 * as PeriodDetails, while reward taps make a round trip: the view model answers with
 * OpenTransactionDetails, which handleScreenAction turns into RewardDetails.
 */
package app.ui.staking

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import app.enummap.StakingBaseFragment
import app.analytics.ScreenInfo
import app.support2.renderContent
import app.util.callback.RewardDetails
import app.util.callback.PeriodDetails
import com.jalronex.application.R

internal class RewardsHistoryFragment : StakingBaseFragment<RewardsHistoryState, OpenTransactionDetails>() {

    override val eventViewModel: RewardsHistoryViewModel by viewModels { ViewModelFactory(20) }

    override fun getScreenInfo(): ScreenInfo {
        return ScreenInfo.STAKING_REWARD_HISTORY
    }

    override fun handleScreenAction(effect: OpenTransactionDetails) {
        when(effect) {
            is OpenTransactionDetails -> getCallbacks().deliver(
                RewardDetails(effect.walletUuid, effect.transactionUuid)
            )
        }
    }

    @Composable
    override fun render() {
        // collectAsState makes render recompose each time the view model publishes a new state.
        val renderState = eventViewModel.stateFlow.collectAsState().value as RewardsHistoryState
        renderContent(state = renderState, ::onRowClicked, Modifier)
    }

    /**
     * A row tap: a period opens its details (through the host's callbacks), a reward asks the view
     * model for its transaction, which answers with OpenTransactionDetails.
     */
    private fun onRowClicked(event: StakingFlowMarker) {
        when (event) {
            is PeriodClicked -> getCallbacks().deliver(PeriodDetails(event.data.stakingUuid, event.data.periodUuid))
            is RewardClicked -> sendEvent(RewardClickedEvent(event.data.transactionUuid))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setFilterText(getString(R.string.staking_rewards))
        // The fragment requires a "staked_uuid" string argument; if it is missing, the non-null
        // assertion throws here.
        sendEvent(StakingLoadEvent(requireArguments().getString("staked_uuid")!!))
        super.onViewCreated(view, savedInstanceState)
    }
}
