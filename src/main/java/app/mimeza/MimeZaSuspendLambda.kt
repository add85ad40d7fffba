/*
 * Runs one hint challenge request for MimeZaViewModel. It sends the hint id and the current phone
 * to the view model's use case, clears the loading flag, then saves the data on success or null on
 * failure.
 */
package app.mimeza

import app.serialization.ChallengeFailure
import app.serialization.ChallengeSuccess
import rememberme.config.Hint

internal class MimeZaSuspendLambda(
    private val viewModel: MimeZaViewModel,
    private val challenge: Hint,
) {
    suspend operator fun invoke() {
        val result = viewModel.createMimeZaUseCase.execute(
            hint = challenge.id,
            mobile = viewModel.authInfoRepository.phone.value,
        )

        // The flag is cleared before saving, whichever result type comes back.
        viewModel.challengeState.value = viewModel.challengeState.value.copy(isLoading = false)

        when (result) {
            is ChallengeSuccess -> viewModel.challengeRepository.saveResult(result.data)
            is ChallengeFailure -> viewModel.challengeRepository.saveResult(null)
        }
    }
}
