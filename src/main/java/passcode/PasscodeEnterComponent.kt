/*
 * Hosts the passcode-entry screen as a navigation component. Each keyboard press goes to the view
 * model as a KeyboardClickedEvent. A PasscodeResult that arrives either as an event or as an
 * effect is handed to the listener along with the scenario's request code. Registering sends
 * ScreenOpenedEvent, and render maps the entered passcode's length to the dots state.
 */
package passcode

import com.jalronex.application.R

import app.ui.fragments.BaseBindingActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import components.PasscodeHeader
import app.component.AppComponentHolder
import app.authgate.ViewModelFactory
import app.ui.navigation2.BaseComponent2
import app.wallet.ui2.PinDotsState
import com.arkivanov.decompose.ComponentContext
import app.viewmodel5.BaseViewModel
import passcode.PasscodeEnterViewModel
import effects.UiEffect
import effects.UiEvent

class PasscodeEnterComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    private val scenario: PasscodeScenario,
    private val listener: PasscodeCallback,
) : BaseComponent2(
    componentContext,
    activity,
    "PasscodeEnter",
) {
    /**
     * Built from the graph as the passcode fragment builds it (the authgate factory's passcode
     * case, which also sets its analytics and error managers).
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelFactory(29).create(PasscodeEnterViewModel::class.java)

    /** The view model's entered passcode (its screen action) goes to [handleEffect]. */
    override fun handleAction2(effect: UiEvent) {
        if (effect is PasscodeResult) handleEffect(effect)
    }

    /** The view model's entered passcode goes to [handleEffect]. */
    override fun onScreenEffect(effect: UiEffect) {
        if (effect is PasscodeResult) handleEffect(effect)
    }

    override fun register() {
        super.register()
        sendEvent(ScreenOpenedEvent)
    }

    @Composable
    override fun render() {
        val viewState = viewModel.viewState.collectAsState()
        // derivedStateOf yields a new dots state only when the passcode length changes; for
        // example, passcode "123" gives PinDotsState(3).
        val pinState by remember { derivedStateOf { PinDotsState(viewState.value.passcode.length) } }
        val title = stringResource(scenario.titleId)
        // The subtitle is always this fixed string, whatever the scenario.
        val subtitle = stringResource(R.string.profile_change_passcode_subtitle)
        PasscodeHeader(
            title = title,
            onAction = ::handleAction,
            viewState = pinState,
            subtitle = subtitle,
        )
    }

    private fun handleAction(action: PinKeyboardAction) {
        sendEvent(KeyboardClickedEvent(action))
    }

    fun handleEffect(effect: PasscodeResult) {
        // The listener gets the scenario's request code and the passcode. The trailing lambda it
        // receives calls viewModel.onFailure.
        listener.verifyPasscode(scenario.requestCode, effect.passcode) {
            viewModel.onFailure()
        }
    }
}
