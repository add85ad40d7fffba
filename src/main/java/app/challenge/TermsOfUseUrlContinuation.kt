/*
 * Fetches the challenge terms-of-use URL through the view model's interactor and stores it on the
 * view model.
 */
package app.challenge

import app.currency3.ChallengeRepository
import kotlinx.coroutines.CoroutineScope

class TermsOfUseUrlContinuation(val viewModel: ChallengeActivationViewModel) {
    suspend operator fun invoke(ch: CoroutineScope) {
        viewModel.termsUrl = (viewModel.interactor as ChallengeRepository).api.getTermsOfUseChallenges().url
    }
}
