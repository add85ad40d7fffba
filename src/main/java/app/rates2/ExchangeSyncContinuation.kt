/*
 * When invoked, runs a toggle sync with false as its only argument.
 */
package app.rates2

import repositories.FeatureToggleRepository

class ExchangeSyncContinuation(
    val exchangeRepository: FeatureToggleRepository,
) {
    suspend operator fun invoke() {
        exchangeRepository.syncToggles(false)
    }
}
