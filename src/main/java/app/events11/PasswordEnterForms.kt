package app.events11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.BaseState

// The password entry screen's names for what its view model's state and the shared password
// screen composable hold.

/** The entered password (the view model's state is the screen's PasswordEnterState). */
internal val BaseState.password: String get() = (this as PasswordEnterState).password

/** Whether the entered password was refused. */
internal val BaseState.hasError: Boolean get() = (this as PasswordEnterState).hasError

/** Whether the continue button takes clicks. */
internal val BaseState.isContinueButtonEnabled: Boolean get() = (this as PasswordEnterState).isContinueButtonEnabled

/**
 * The shared password screen under the names the fragment passes: [subtitle] is the input's title,
 * [error] the message under it and the second button ([onCancelClicked]) the forgot/cancel one.
 */
@Composable
internal fun PasswordEnterScreen(
    password: String,
    onPasswordChanged: (String) -> Unit,
    title: String,
    subtitle: String,
    modifier: Modifier?,
    error: String?,
    continueEnabled: Boolean,
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    app.support2.PasswordEnterScreen(
        value = password,
        onValueChange = onPasswordChanged,
        title = title,
        inputTitle = subtitle,
        modifier = modifier ?: Modifier,
        err = error,
        nextButtonEnabled = continueEnabled,
        onContinueClick = onContinueClicked,
        onForgotClick = onCancelClicked,
    )
}
