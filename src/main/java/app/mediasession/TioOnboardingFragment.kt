/*
 * Onboarding screen that renders the reward value from the view model's state with two click
 * handlers. It sends TioOnboardingEvent on every resume, so the view model requests the reward
 * again each time.
 */
package app.mediasession

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.ui.binding.ScreenViewModelFactory
import app.ui.navigation2.StateFragment

class TioOnboardingFragment : StateFragment<TioOnboardingInfoState, Nothing>() {

    val viewModel: TioOnboardingViewModel by viewModels(factoryProducer = { ScreenViewModelFactory(4) })

    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: Nothing) {}

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState().value as TioOnboardingInfoState
        // remember keyed on this fragment keeps one handler per kind across recompositions, so the
        // content is not handed new lambdas each time.
        val infoClick = remember(this) { OnboardingAction(this, 0) }
        val tellMeMoreClick = remember(this) { OnboardingAction(this, 1) }
        TioOnboardingContent(state.rewardValue, infoClick, tellMeMoreClick)
    }

    override fun onResume() {
        super.onResume()
        sendEvent(TioOnboardingEvent)
    }

}
