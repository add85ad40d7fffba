/*
 * Shows the taxes reporting screen as a Compose info dialog and turns the view model's one-off
 * actions into navigation. render draws the current state and forwards user events to the view
 * model. The view model answers with ActionEvent values, which handleScreenAction consumes: go
 * back, go back with an info snack, or open the result screen.
 */
package app.events3

import app.auth.password.ViewModelFactory
import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.events.ResultModeInfo
import app.keyboard.StringResource
import app.support.ComposeScreenUtils
import app.ui2.ErrorType
import app.ui.navigation2.StateFragment
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity

class TaxesReportingFragment : StateFragment<InfoScreenState, ActionEvent>() {

    private val viewModel: TaxesReportingViewModel by viewModels { ViewModelFactory(7) }

    override val eventViewModel get() = viewModel

    override fun handleScreenAction(event: ActionEvent) = when(event) {
        is BackAction -> {
            // The parent fragment is preferred. Otherwise the activity must implement
            // EffectSink, or the cast throws ClassCastException.
            val listener = parentFragment as? EffectSink ?: requireActivity() as EffectSink
            listener.showSnack(StringResource(R.string.taxes_empty_report), ErrorType.INFO)
            onBackAndHideKeyboard()
        }
        is NavigateBackAction -> onBackAndHideKeyboard()
        is ButtonClickListenerFactory -> {
            // Opens ResultActivity with ResultModeInfo under the "mode" extra. Nothing here closes
            // this fragment.
            startActivity(Intent(requireContext(), ResultActivity::class.java).apply {
                putExtra("mode", ResultModeInfo)
            })
            // Passing 0 for both animations makes the activity appear without a transition.
            requireActivity().overridePendingTransition(0, 0)
        }
        else -> Unit
    }

    @Composable
    override fun render() {
        // collectAsState recomposes this function on every new state. The cast throws if the flow
        // holds a state of any other type.
        val state = viewModel.stateFlow.collectAsState().value
        ComposeScreenUtils.ShowInfoDialog(
            state = state as InfoScreenState,
            onEvent = { viewModel.dispatchEvent(it as BaseEvent) },
        )
    }

}
