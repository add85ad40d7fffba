package app.send

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

/**
 * enabledState is read on each execute call, not once when constructed.
 */
class ConditionalResetCoroutine(private val scrollState: ScrollState, private val enabledState: State<Boolean>) {
	suspend fun execute() {
		// Scroll to the end only while the flag is set
		if (enabledState.value) {
			scrollState.animateScrollTo(scrollState.maxValue)
		}
	}
}
