package app.otp.verify

import androidx.lifecycle.viewModelScope
import app.serialization.ChallengeFailure
import app.serialization.ChallengeSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Requests the OTP challenge for [codeLength] and [code], stores it on success and restarts the countdown. */
internal suspend fun OtpVerifyCoroutine(viewModel: ChallengeViewModel, codeLength: Int, code: String) {
    val requestResult =
        withContext(viewModel.networkDispatcher) {
            // The request runs on the network dispatcher. Its result is handled after returning.
            OtpRequestCoroutine(viewModel, codeLength, code)
        }

    when (requestResult) {
        is ChallengeSuccess ->
            viewModel.challengeRepository.updateChallenge(requestResult.data)

        is ChallengeFailure -> {
            viewModel.uiState.update { it.copy(isLoading = false) }
            return
        }
    }

    // This runs only on success, so loading ends and the timer restarts at 60.
    viewModel.uiState.update { it.copy(isLoading = false, timeLeftInSeconds = 60) }

    // The old countdown is cancelled first so that two timers never write timeLeftInSeconds at
    // once.
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob =
        viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
            CountdownTimerCoroutine(viewModel)
        }
}
