/*
 * Drives a MutableState through the notify-me result. A subscribed status with onlyStripeNumber
 * posts a notification, then steps through Animation, YouWillBeNotifiedSoon and Done. Any other
 * subscribed case goes straight to Done, and NOTIFY_ME sets NotifyMe.
 */
package app.events7

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import notification.NotificationPoster

internal suspend fun NotifyMeCoroutine(
    notifyStatus: NotifyStatus,
    onlyStripeNumber: Boolean,
    notificationManager: NotificationPoster,
    stateHolder: MutableState<BackAction>,
) {
    when (notifyStatus) {
        NotifyStatus.SUBSCRIBED -> {
            if (onlyStripeNumber) {
                notificationManager.post(16)

                stateHolder.value = BackAction.Animation

                // Each step holds for two seconds; delay is cancellable, so cancelling the caller
                // leaves the last value set.
                delay(2000L)
                stateHolder.value = BackAction.YouWillBeNotifiedSoon

                delay(2000L)
                stateHolder.value = BackAction.Done
            } else {
                stateHolder.value = BackAction.Done
            }
        }

        NotifyStatus.NOTIFY_ME -> {
            stateHolder.value = BackAction.NotifyMe
        }
    }
}
