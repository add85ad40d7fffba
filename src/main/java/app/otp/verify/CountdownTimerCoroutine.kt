package app.otp.verify

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Counts the view model's timer down from 60 seconds, one step a second. */
internal suspend fun CountdownTimerCoroutine(viewModel: ChallengeViewModel) {
    // This gives 61 updates, from 60 down to 0, about 61 seconds in all. Cancelling the job stops
    // it at the next delay.
    for (timeLeftInSeconds in 60 downTo 0) {
        viewModel.uiState.update { it.copy(timeLeftInSeconds = timeLeftInSeconds) }
        delay(1_000)
    }
}
