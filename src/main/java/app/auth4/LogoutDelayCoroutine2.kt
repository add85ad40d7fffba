/*
 * Waits 5000 milliseconds, then emits the general logout event.
 */
package app.auth4

import com.jalronex.application.ui.base.events.GeneralEvent
import kotlinx.coroutines.delay

private suspend fun PasscodeViewModel.logoutDelay() {
    delay(5000)
    emitEvent(GeneralEvent.LogoutEvent)
}
