package app.core3

import effects.MessageEffect

/**
 * Callbacks of the passcode flow, selected by [kind]: `0` dispatches [BackAction],
 * `1` reports the error message, any other value dispatches [NavigateBackAction].
 *
 * @param store [PasscodeViewModel] instance that receives the actions and effects.
 */
internal class StoreCallback(private val store: PasscodeViewModel, private val kind: Int): (Any) -> Unit {
    override fun invoke(value: Any) {
        // Any kind other than 0 or 1 dispatches NavigateBackAction.
        when (kind) {
            0 -> store.sendAction(BackAction)
            1 -> {
                // Kind 1 requires a Throwable; any other value fails this cast.
                val error = value as Throwable
                store.sendEffect(MessageEffect(error.message)) // Reports the error message
            }
            else -> store.sendAction(NavigateBackAction)
        }
    }
}
