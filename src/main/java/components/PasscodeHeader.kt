package components

import androidx.compose.runtime.Composable
import app.wallet.ui2.PinDotsState
import passcode.PinKeyboardAction

/** [uikit.PasscodeHeader] under the names the passcode component passes (its dots as [viewState]). */
@Composable
fun PasscodeHeader(title: String, onAction: (PinKeyboardAction) -> Unit, viewState: PinDotsState, subtitle: String? = null) =
    uikit.PasscodeHeader(title, onAction, viewState, subtitle)
