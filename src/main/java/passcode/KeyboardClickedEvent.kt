/*
 * Event that carries the PIN keyboard action that was pressed, sent as a PasscodeEvent.
 */
package passcode

data class KeyboardClickedEvent(
    val action: PinKeyboardAction,
) : PasscodeEvent
