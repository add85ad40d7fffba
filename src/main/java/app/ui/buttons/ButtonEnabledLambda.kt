/*
 * Applies an enabled flag to a target chosen by kind: kind 0 styles a ButtonView2 and attaches or
 * clears its click listener, and any other kind sets a CardItem's active flag.
 */
package app.ui.buttons

import app.removecards.CardItem
import app.ui.widgets.ButtonView2

class ButtonEnabledLambda(
    val enabled: Boolean,
    val onClick: () -> Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as ButtonView2
                // Disabled buttons are dimmed and lose their click handler
                view.alpha = if (enabled) 1.0f else 0.5f
                view.isEnabled = enabled

                if (enabled) {
                    view.setOnClickListener(ButtonClickListenerFactory(0, onClick))
                } else {
                    view.setOnClickListener(null)
                }

                Unit
            }
            else -> {
                val item = p1 as CardItem
                // When enabled is true, the item is set inactive without calling onClick; when it
                // is false, onClick runs and its result, which must be a Boolean, decides the
                // flag.
                item.setActive(
                    if (!enabled) {
                        val r = onClick()
                        r as Boolean
                    } else {
                        false
                    }
                )
            }
        }
    }
}
