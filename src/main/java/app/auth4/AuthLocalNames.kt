package app.auth4

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.keyboard.TextResolver
import app.state.BaseState
import app.wallet.ui2.PinDotsState

/* The names the local sign-in step (AuthLocalComponent) reads. */

/** What the local sign-in asks for: its title ([text], the default one when null) and whether it can be left. */
data class AuthScenario(
    val text: TextResolver?,
    val isCancellable: Boolean,
) : java.io.Serializable

/** [text] in the composition's context. */
@Composable
internal fun resolveText(text: TextResolver): String = text.resolveText(LocalContext.current)

/** The dots of the passcode entered so far. */
internal fun BaseState.pinDotsState(): PinDotsState = PinDotsState((this as AuthLocalState).passcode.length)

/** The fingerprint key is shown. */
internal val BaseState.isFingerprintVisible: Boolean get() = (this as AuthLocalState).isFingerprintVisible

/**
 * The passcode screen in the local sign-in step's call form: the keypad's digits, delete and
 * fingerprint keys reach [onKeyboardAction] as KeyboardClickedEvents (as the fragment form of the
 * step sends them); "Forgot passcode?" runs [onForgotPasscode]; the back arrow shows while [shouldShowBackButton].
 */
@Composable
internal operator fun app.support.PasscodeScreen.invoke(
    title: String,
    onKeyboardAction: (AuthUiEvent) -> Unit,
    onBackAction: () -> Unit,
    isFingerprintVisible: Boolean,
    pinDotsState: PinDotsState,
    shouldShowBackButton: Boolean,
    onForgotPasscode: () -> Unit,
) = showPasscodeContent(
    title,
    { digit -> onKeyboardAction(KeyboardClickedEvent(passcode.PasscodeNumber(digit))) },
    { onKeyboardAction(KeyboardClickedEvent(passcode.PasscodeNone.INSTANCE)) },
    { onKeyboardAction(KeyboardClickedEvent(passcode.PasscodeUnknown.INSTANCE)) },
    onForgotPasscode,
    if (shouldShowBackButton) onBackAction else null,
    androidx.compose.ui.Modifier,
    isFingerprintVisible,
    pinDotsState,
    true,
)
