package app.rates

import app.rates2.RateRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData

/**
 * One request of [rateRepository] for the rate of a pair on the day of [timestamp]; with
 * [forceRefresh] the rate is fetched from the server even when one is stored.
 */
class RateListener(
    val rateRepository: RateRepository,
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val timestamp: Long,
    val forceRefresh: Boolean,
) {
    companion object {
        /** The stored rate of the listener's pair and day; a stub when none is stored. */
        suspend fun awaitRate(listener: RateListener): RateData =
            listener.rateRepository.rateLocalDataSource.getRate(
                listener.sourceCurrency,
                listener.targetCurrency,
                listener.timestamp
            ) as RateData
    }
}
