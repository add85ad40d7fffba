/*
 * Refreshes one received rate, then emits that same rate into the repository's rate cache.
 */
package app.rates2

import app.holder.ComponentHolder
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.supervisorScope

class RateFetchAction(
    private val componentHolder: ComponentHolder,
    private val rateRepository: RateRepository
) {
    suspend operator fun invoke(rate: RateData) {
        // supervisorScope returns only after the refresh and all its children finish, so the emit
        // below always comes after them.
        supervisorScope {
            RefreshRateCoroutine(componentHolder = componentHolder, data = rate, repository = rateRepository)()
        }
        rateRepository.rateCache.emitRate(rate)
    }
}
