/*
 * Waits on Dispatchers.Default for each new, distinct, non-null challenge to expire, then hands
 * each expiry error to an EventDispatcher bound to the view model.
 */
package app.otp.verify

import address.ui.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/** Collects the current challenge and hands its expiry error to the view model. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun OtpFlowCollectorCoroutine(viewModel: ChallengeViewModel) {
    viewModel.challengeRepository.challenge
        .filterNotNull()
        .distinctUntilChanged()
        .mapLatest {
            // mapLatest cancels a pending wait when a newer challenge arrives, and nulls from
            // unparseable expiries are dropped by the next filterNotNull.
            OtpExpiryCheckCoroutine(it)
        }
        .filterNotNull()
        .flowOn(Dispatchers.Default)
        .collect(
            EventDispatcher(25, viewModel)
        )
}
