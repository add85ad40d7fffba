package app.holder

import app.history.util.toPairCode
import app.rates2.RateCollectAction
import app.rates2.RateRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.CoroutineScope

/**
 * The live rate of one pair, started once per pair by [rateRepository]: it passes the rates the
 * socket sends for [currencyPair] on to the repository's rate cache. [expiration] is the end of
 * the day the rate was asked on.
 */
class ComponentHolder(
    val rateRepository: RateRepository,
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val expiration: Long,
) : suspend (CoroutineScope) -> Unit {
    val currencyPair: String = sourceCurrency.toPairCode(targetCurrency)

    /** The rate request's key, its pair code (as [app.rates2.RateFlowCollector] reads it). */
    val requestKey: String get() = currencyPair

    val fromCurrency: Currency get() = sourceCurrency

    val toCurrency: Currency get() = targetCurrency

    /** The time the sync step ([app.rates2.RateSyncAction]) measures a stored rate's age against. */
    val nowMillis: Long get() = System.currentTimeMillis()

    /** The pair's rate stored on the device by [expiration]; a stub when none is stored. */
    suspend fun loadRate(): RateData =
        rateRepository.rateLocalDataSource.getRate(sourceCurrency, targetCurrency, expiration) as RateData

    override suspend fun invoke(scope: CoroutineScope) {
        RateCollectAction(this, rateRepository)()
    }
}
