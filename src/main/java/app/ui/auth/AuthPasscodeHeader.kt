package app.ui.auth

import androidx.compose.runtime.Composable
import app.passcode.AuthPasscodeState
import app.support.resolve
import com.jalronex.application.view.toolbar.AppToolbar

/**
 * The passcode setup's header (AuthPasscodeComponent): the state's title, with a back arrow only
 * while [onBack] is given (the repeat step goes back to the create step).
 */
@Composable
fun AuthPasscodeHeader(state: AuthPasscodeState, onBack: (() -> Unit)?) {
    AppToolbar(title = state.title.resolve(), onBack = onBack)
}
