package app.rates2

import app.holder.ComponentHolder
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RateFlowCollector(
    private val rateRepository: RateRepository,
    private val holder: ComponentHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope): RateData {
        val data = rateRepository.rateRemoteDataSource.getRate(
            holder.requestKey,
            holder.fromCurrency,
            holder.toCurrency
        )
        // Storing runs in the background; the cache is updated before returning
        scope.launch {
            // This save's failure or cancellation belongs to scope, not to this call's result.
            StoreRateSuspendLambda(rateRepository, data, holder)()
        }
        // The cache gets the fetched rate even if the launched save has not finished.
        rateRepository.rateCache.updateRate(data)
        return data
    }

    /** The form the rate sync builds ([RateSyncAction]: holder first, under these names). */
    constructor(componentHolder: ComponentHolder, repository: RateRepository) : this(repository, componentHolder)

    /** Fetches in a scope of its own, which waits for the launched save. */
    suspend operator fun invoke(): RateData = coroutineScope { invoke(this) }
}
