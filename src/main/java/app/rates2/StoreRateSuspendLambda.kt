/*
 * Saves the given rate through the rate repository's local data source when invoked, returning
 * nothing.
 */
package app.rates2

import app.holder.ComponentHolder
import com.jalronex.domain.entities.data.rate.RateData

class StoreRateSuspendLambda(
    private val rateRepository: RateRepository,
    private val rateData: RateData,
    private val holder: ComponentHolder,
) {
    suspend operator fun invoke() {
        rateRepository.rateLocalDataSource.saveRate(rateData)
    }
}
