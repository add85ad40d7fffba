/*
 * Shows the staking earn-history screen. render collects the view model's state flow and draws it
 * with LanguageScreen, whose UI events come back through handleUiEvent. A staking tap is passed to
 * the host callbacks as a Staked carrying the staking's uuid, and a tab tap is forwarded to the
 * view model as a TabChangedEvent.
 */
package app.ui.items

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.enummap.StakingBaseFragment
import app.analytics.ScreenInfo
import app.support.LanguageScreen
import app.auth.password.ViewModelFactory
import app.viewmodel5.BaseViewModel
import app.util.callback.Staked
import com.jalronex.application.R

class EarnHistoryFragment : StakingBaseFragment<EarnHistoryState, Nothing>() {
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.STAKING_EARN_HISTORY

    private val viewModel: EarnHistoryViewModel by viewModels(factoryProducer = { ViewModelFactory(17) })

    override val eventViewModel: BaseViewModel
        get() = viewModel

    @Composable
    override fun render() {
        // The cast assumes the view model only publishes EarnHistoryState; any other BaseState
        // here throws ClassCastException.
        val state = viewModel.stateFlow.collectAsState()
        LanguageScreen(
            state = state.value as EarnHistoryState,
            onEvent = ::handleUiEvent,
        )
    }

    private fun handleUiEvent(event: ListItemMarker) {
        when (event) {
            is StakingClicked -> callbacks.deliver(Staked(event.data.uuid))
            // The tab switch is handled by the view model
            is TabSelected -> viewModel.onEvent(TabChangedEvent(event.tab))
        }
    }

    /**
     * The effect type is Nothing, so no value can ever be passed in and this empty body is never
     * reached.
     */
    override fun handleScreenAction(effect: Nothing) {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setFilterText(getString(R.string.staking_tab_history))
        super.onViewCreated(view, savedInstanceState)
    }
}
