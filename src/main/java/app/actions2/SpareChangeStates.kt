package app.actions2

import app.button.ButtonState
import app.component.AppComponentHolder
import app.events7.NotificationState
import com.jalronex.application.R

/**
 * The spare change screen's state in the screens' view-model factory's form (kind 20): the
 * "notify me" choice as the button shows it, like the recurring-buy screen's prelaunch button
 * (clickable until the user asked).
 */
fun SpareChangeState(notifyState: NotificationState): SpareChangeState = SpareChangeState(
    ButtonState(
        AppComponentHolder.application.getString(
            if (notifyState == NotificationState.Done) R.string.zenrirex_notified else R.string.zenrirex_notify_me
        ),
        false, null, null, null,
        notifyState == NotificationState.NotifyMe,
    )
)
