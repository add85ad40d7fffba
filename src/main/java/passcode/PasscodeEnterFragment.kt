/*
 * Shows a passcode keypad and hands each finished passcode to the host. Key presses go to
 * PasscodeEnterViewModel as KeyboardClickedEvent. The length of the view model's passcode drives
 * the pin dots. When the view model emits a PasscodeResult, handleScreenAction wraps it in an
 * event picked by config.requestCode. That event goes to the listener found in onAttach. config is
 * read in onCreate, so it must be set before render or handleScreenAction run.
 */
package passcode

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.authgate.ViewModelFactory
import app.ui.navigation2.StateFragment
import passcodeflow.ForgotPasscodeEvent
import passcodeflow.OnActionListener
import app.passcode2.PasscodeCreatedEvent
import app.passcode2.PasscodeEnteredEvent
import app.passcode2.PasscodeRepeatedEvent
import app.wallet.ui2.PinDotsState
import uikit.PasscodeHeader
import app.support.stringResource

class PasscodeEnterFragment : StateFragment<PasscodeEnterState, PasscodeResult>() {

    private val viewModel: PasscodeEnterViewModel by viewModels(
        factoryProducer = { ViewModelFactory(29) }
    )
    override val eventViewModel get() = viewModel

    /**
     * Filled from the fragment arguments in onCreate; it sets the title, the optional subtitle,
     * the forgot-passcode button and which event a result becomes.
     */
    lateinit var config: Config

    lateinit var listener: OnActionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements OnActionListener wins; otherwise the activity is cast,
        // and that cast throws ClassCastException if the activity does not implement it.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun handleScreenAction(effect: PasscodeResult) {
        when (effect) {
            is PasscodeResult -> {
                // Code 1 sends an entered event, 2 a created event and 3 a repeated event; any
                // other code drops the result silently.
                when (config.requestCode) {
                    // Each onError sends ClearPasscodeEvent back to this screen's view model,
                    // which empties the buffer so the user can type again.
                    1 ->
                        listener.sendEvent(
                            PasscodeEnteredEvent(
                                passcode = effect.passcode,
                                onError = { sendEvent(ClearPasscodeEvent) }
                            )
                        )
                    2 ->
                        listener.sendEvent(
                            PasscodeCreatedEvent(
                                passcode = effect.passcode,
                                onError = { sendEvent(ClearPasscodeEvent) }
                            )
                        )
                    3 ->
                        listener.sendEvent(
                            PasscodeRepeatedEvent(
                                passcode = effect.passcode,
                                onError = { sendEvent(ClearPasscodeEvent) }
                            )
                        )
                }
            }
        }
    }

    @Composable
    override fun render() {
        val eventViewModel = eventViewModel
        val state by eventViewModel.stateFlow.collectAsState()
        // derivedStateOf reads the collected state, so the dots recompute only when the passcode
        // length changes, not on every state emission.
        val passcodeState by remember { derivedStateOf { PinDotsState((state as PasscodeEnterState).passcode.length) } }
        val title = stringResource(config.titleId)
        val subtitle = config.subtitleId?.let { stringResource(it) }
        PasscodeHeader(title, ::handleAction, pinDotsState = passcodeState,
            subtitle = subtitle,
            showForgotPinButton = if (config.showForgotPasscode) {
                { listener.sendEvent(ForgotPasscodeEvent) }
            } else null)
    }

    /** A keypad key: the view model adds the digit or deletes the last one. */
    private fun handleAction(action: PinKeyboardAction) = KeyboardClickedEvent(action).sendEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and the cast
        // fails if "config" is absent or not a Config.
        config = requireArguments().getSerializable("config") as Config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model can outlive the view, so this clears any earlier digits each time a view
        // is created.
        sendEvent(ScreenOpenedEvent)
    }
}
