/*
 * Waits 200 milliseconds, then animates the given scroll state to its maximum offset, its end.
 */
package app.send

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

class DelayedResetCoroutine(private val scrollState: ScrollState) {
	suspend fun execute() {
		delay(200)
		scrollState.animateScrollTo(scrollState.maxValue)
	}
}
