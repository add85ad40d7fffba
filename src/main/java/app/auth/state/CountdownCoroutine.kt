/*
 * Drives the view model's timeLeftInSeconds from 60 down to 0 by updating its state flow.
 */
package app.auth.state

import app.challenge.input.RememberMeChallengeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownCoroutine(
    private val viewModel: RememberMeChallengeViewModel,
) {

    // Counts down from 60 seconds, one step per second.
    suspend operator fun invoke() {
        // The range includes both ends, so there are 61 updates, and a final one-second delay
        // follows the update to 0.
        for (second in 60 downTo 0) {
            viewModel
                .stateFlow
                .update {
                    it.copy(timeLeftInSeconds = second)
                }
            delay(
                1_000L
            )
        }
    }
}
