package app.auth4

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun PasscodeViewModel.countdown(time: Int) {
    var remaining = time
    // For time 3, counter becomes 2, 1, 0, one second apart.
    while (remaining > 0) {
        delay(1.seconds)
        // the state update counts the remaining seconds down
        updateState { copy(counter = --remaining) }
    }
}
