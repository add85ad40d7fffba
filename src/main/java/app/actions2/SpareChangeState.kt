package app.actions2

import app.button.ButtonState
import app.component.AppComponentHolder
import app.events7.NotificationState
import com.jalronex.application.R
import app.state.BaseState

class SpareChangeState(val buttonState: ButtonState): BaseState() {
    override fun equals(other: Any?): Boolean {
        // Equality depends only on buttonState.
        if (this === other) return true; if (other !is SpareChangeState) return false
        return buttonState == other.buttonState
    }
    /**
     * The hash must stay in step with equals, so it also uses only buttonState.
     */
    override fun hashCode(): Int = buttonState.hashCode()
    override fun toString(): String = "SpareChangeState(buttonState=$buttonState)"

    /**
     * The screens' view-model factory's form (kind 20): the "notify me" choice as the button shows
     * it, like the recurring-buy screen's prelaunch button (clickable until the user asked).
     */
    constructor(notifyState: NotificationState) : this(
        ButtonState(
            AppComponentHolder.application.getString(
                if (notifyState == NotificationState.Done) R.string.zenrirex_notified else R.string.zenrirex_notify_me
            ),
            false, null, null, null,
            notifyState == NotificationState.NotifyMe,
        )
    )
}
