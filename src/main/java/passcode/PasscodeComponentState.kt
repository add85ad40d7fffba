package passcode

import app.viewmodel5.BaseDecomposeViewModel
import kotlinx.coroutines.flow.StateFlow

/** The passcode screen's state, as the component reads it from the view model it hosts. */
@Suppress("UNCHECKED_CAST")
val BaseDecomposeViewModel.viewState: StateFlow<PasscodeEnterState>
    get() = stateHolder as StateFlow<PasscodeEnterState>

/** A wrong passcode: the entered digits are cleared. */
fun BaseDecomposeViewModel.onFailure() = handleEvent(ClearPasscodeEvent)
