/*
 * Single-method callback whose behaviour is fixed by kind at construction. Kind 0 treats the value
 * as a back-press callback: it reports BackClickedEvent, disables that callback and navigates back
 * while hiding the keyboard. Any other kind forwards the value to the owner as a wallet event.
 */
package app.ui.reducers

import app.welrazo.WalletEvent

import androidx.activity.OnBackPressedCallback
import com.jalronex.application.ui.base.events.BaseEvent

class DepositInfoCallback(
    private val owner: EvneLorDataFragment,
    private val kind: Int,
) : ((Any) -> Unit) {

    /**
     * Kind 0 expects an OnBackPressedCallback; any other kind expects a WalletEvent,
     * otherwise the cast throws.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val task = value as OnBackPressedCallback

                owner.sendEvent(BackClickedEvent)
                // Disabled before going back, so this callback stops intercepting later back
                // presses.
                task.isEnabled = false
                owner.onBackAndHideKeyboard()
            }
            else -> {
                val event: BaseEvent = value as WalletEvent

                owner.sendEvent(event)
            }
        }
    }
}
