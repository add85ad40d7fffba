/*
 * Shows the period details screen. It reads the staking and period ids from its arguments, sends
 * them to the view model, and renders whatever state the view model publishes.
 */
package app.staking.period

import com.jalronex.application.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics.ScreenInfo
import app.enummap.StakingBaseFragment
import app.viewmodel5.BaseViewModel
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import app.support2.PeriodDetailsUi

class StakingPeriodDetailsFragment : StakingBaseFragment<PeriodDetailsState, Nothing>() {

    private val viewModelDelegate = viewModels<PeriodDetailsViewModel> { ViewModelFactory(18) }
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.STAKING_PERIOD_DETAILS
    override val eventViewModel: BaseViewModel get() = viewModelDelegate.value

    /**
     * The effect type is Nothing, so no screen action can ever arrive.
     */
    override fun handleScreenAction(effect: Nothing) {
    }

    @Composable
    override fun render() {
        // Collects the state flow so that each new state redraws the screen.
        PeriodDetailsUi.StateContent(
            state = viewModelDelegate.value.stateFlow.collectAsState().value
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.staking_period_details_title))

        val args = requireArguments()
        // The staking id must be present or the !! throws; the period id may be absent.
        val stakingUuid = args.getString("staking_uuid")!!
        val periodUuid = args.getString("period_uuid")
        sendEvent(DataEvent(stakingUuid, periodUuid))
        super.onViewCreated(view, savedInstanceState)
    }
}
