/*
 * Hosts the trade-only screen. The fragment obtains ElbeTraViewModel through ViewModelFactory,
 * draws ElbeTraScreen from the viewmodel's state flow, and passes each UI event back to
 * dispatchEvent. Navigation effects return through handleScreenAction, which always finishes the
 * host activity.
 */
package app.elbetra

import app.buy.ViewModelFactory

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateFragment
import androidx.compose.runtime.State
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.main.elbetra.ElbeTraScreen

class ElbeTraFragment : StateFragment<ElbeTraState, NavigateBackAction>() {

    private val viewModel: ElbeTraViewModel by viewModels(factoryProducer = { ViewModelFactory(13, this) })

    override val eventViewModel: BaseViewModel get() = viewModel

    override fun handleScreenAction(effect: NavigateBackAction) {
        when (effect) {
            is NavigateBackAction -> {
                // Only the back triggered by the view-assets button carries true here, so only
                // that path sets RESULT_OK with the extra. A plain back finishes without setting a
                // result.
                if (effect.sortByElbeTraApplied) {
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(TRADE_ONLY_SORT_APPLIED, true),
                    )
                }
                activity?.finish()
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes render whenever the flow emits a new state.
        val state by viewModel.stateFlow.collectAsState() as State<ElbeTraState>
        ElbeTraScreen(
            onEvent = { viewModel.dispatchEvent(it) },
            state = state,
        )
    }

    companion object {
        /**
         * Key under which handleScreenAction puts true in the result Intent.
         */
        const val TRADE_ONLY_SORT_APPLIED = "apply_trade_only_first"
    }
}
