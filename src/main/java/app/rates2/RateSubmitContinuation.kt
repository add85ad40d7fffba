/*
 * When invoked, saves the rate it was built with through the rate repository's local data source.
 */
package app.rates2

import app.di.ComponentHolder
import com.jalronex.domain.entities.data.rate.RateData

class RateSubmitContinuation(
    val rateRepository: RateRepository,
    val rateData: RateData,
    val rateStorage: ComponentHolder,
) {
    suspend operator fun invoke() {
        rateRepository.rateLocalDataSource.saveRate(rateData)
    }
}
