/*
 * Collects keypad digits into a passcode and copies it into PasscodeEnterState after every handled
 * event. It emits a PasscodeResult once the validator accepts the current digits. Every branch
 * that changes the builder also reassigns passcode before updateState reads it.
 */
package passcode

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.mediator.ValidationInteractorUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.viewmodel.InputValidator
import app.viewmodel5.BaseViewModel

class PasscodeEnterViewModel constructor(
    dispatchers: AppDispatchers,
    interactor: ValidationInteractorUseCase
) : BaseViewModel(dispatchers, interactor, PasscodeEnterState()){

    /**
     * Mutable digit buffer; passcode keeps its latest String snapshot for the state copy and the
     * value getter.
     */
    private val passcodeBuilder = StringBuilder()
    private var passcode = ""

    /** The passcode typed so far (what SetStateLambda puts into the state). */
    internal val value: String get() = passcode

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is KeyboardClickedEvent -> {
                when (event.action) {
                    is PasscodeNone -> passcodeBuilder.apply {
                        // A delete on an empty buffer is skipped, so extra delete presses leave
                        // passcode as "".
                        if(isNotEmpty()) {
                            deleteCharAt(length - 1)
                            passcode = toString()
                        }
                    }
                    is PasscodeNumber -> passcode = passcodeBuilder.append(event.action.value).toString().also {
                        // The whole string is validated after each digit, and any accepted string
                        // launches a result; further digits still append.
                        if (((interactor as ValidationInteractorUseCase).validationManager as InputValidator).validatePasscode(it).isValid) {
                            scope.launch {
                                // The string captured now is sent 150 ms later, after the
                                // updateState below has already shown every digit.
                                delay(150)
                                navigate(PasscodeResult(it))
                            }
                        }
                    }
                    is PasscodeUnknown -> Unit
                }
                // This also runs for PasscodeUnknown, which simply re-publishes the unchanged
                // passcode.
                updateState { s -> (s as PasscodeEnterState).copy(passcode = this@PasscodeEnterViewModel.passcode) }
            }
            is ClearPasscodeEvent -> {
                // The fragment sends this when the host's onError fires, so a rejected passcode
                // empties both the buffer and the dots.
                passcodeBuilder.clear().also { passcode = "" }
                updateState { s -> (s as PasscodeEnterState).copy(passcode = this@PasscodeEnterViewModel.passcode) }
            }
            is ScreenOpenedEvent -> {
                passcodeBuilder.clear().also { passcode = "" }
                updateState { s -> (s as PasscodeEnterState).copy(passcode = this@PasscodeEnterViewModel.passcode) }
            }
        }
    }
}
