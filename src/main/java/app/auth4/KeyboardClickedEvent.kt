package app.auth4

import app.passcode.PasscodeAction

/**
 * Sent for every keypad press; PasscodeUnknown requests the biometric prompt.
 */
data class KeyboardClickedEvent(
    val action: PasscodeAction
) : AuthUiEvent
