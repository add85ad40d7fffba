/*
 * Hosts the treasure hunt screen. Its two buttons are ActionCallback instances: the first sends
 * BackAction to MelriZoViewModel, and the view model's NavigateBackAction finishes the activity.
 */
package app.mediasession

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.ui.binding.ScreenViewModelFactory
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import screens.TioHuntScreen
import app.state.BaseState

class MelriZoFragment : StateFragment<BaseState, NavigateBackAction>() {
    private val viewModel: MelriZoViewModel by viewModels(factoryProducer = { ScreenViewModelFactory(3) })

    override val eventViewModel: BaseViewModel
        get() = viewModel

    override fun handleScreenAction(effect: NavigateBackAction) {
        // NavigateBackAction closes the whole host activity, not just this fragment.
        when (effect) {
            is NavigateBackAction -> requireActivity().finish()
        }
    }

    @Composable
    override fun render() {
        // remember(this) keeps one callback per fragment across recompositions; code 0 is back and
        // activate, code 1 opens the onboarding dialog.
        TioHuntScreen(
            remember(this) { ActionCallback(this, 0) },
            remember(this) { ActionCallback(this, 1) }
        )
    }

}
