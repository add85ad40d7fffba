/*
 * Wraps one passcode keypad action as a UI event.
 */
package app.auth4

import passcode.PinKeyboardAction

data class KeyboardClickedEvent(
    val action: PinKeyboardAction
) : AuthUiEvent
