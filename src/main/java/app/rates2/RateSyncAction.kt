/*
 * Decides how a loaded rate reaches the rate cache. A stale rate, or one whose pair is already
 * cached, is replaced by a rate fetched through RateFlowCollector. Otherwise the loaded rate is
 * emitted at once, and if it is a stub, a fetched rate follows it. Both invoke forms run the same
 * body.
 */
package app.rates2

import app.datetime.DateTime
import app.holder.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

class RateSyncAction(
    private val rateSource: ComponentHolder,
    private val rateRepository: RateRepository
) : suspend (CoroutineScope) -> Unit {

    /** The form [WalletStartCoroutine] launches; [completion] (null there) is not kept. */
    constructor(completion: Continuation<Unit>?, rateSource: ComponentHolder, rateRepository: RateRepository) : this(rateSource, rateRepository)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke() {
        val rateCache = rateRepository.rateCache
        val holderRateRepository = rateSource.rateRepository
        val rateData = rateSource.loadRate()
        val baseCurrency = rateSource.sourceCurrency
        val counterCurrency = rateSource.targetCurrency
        // Only the first replayed value is read; with no replay this is null, and the check below
        // then rests on age alone.
        val cachedRate = rateCache.getRateFlow(baseCurrency, counterCurrency).replayCache.firstOrNull()

        val now = Instant.fromEpochMilliseconds(rateSource.nowMillis)
        val timestamp = DateTime(rateData.timestamp)

        // A rate that is two hours old or already cached is fetched again instead of being stored as is.
        val rateAgeIsGreaterThan2Hours = (now - timestamp.instant) >= 2.toDuration(DurationUnit.HOURS)

        // Example: a rate stamped at 10:00 read at 12:00 is exactly two hours old, which counts
        // because the test is >=.
        if (rateAgeIsGreaterThan2Hours || cachedRate != null) {
            val updatedRate = coroutineScope {
                RateFlowCollector(
                    componentHolder = rateSource,
                    repository = holderRateRepository
                )()
            }
            rateCache.emitRate(updatedRate)
            return
        }

        // The return above means only fresh, uncached rates get here, and they are shown before
        // any stub replacement.
        rateCache.emitRate(rateData)

        // A stub is emitted first, then overwritten in the cache by the fetched rate.
        if (rateData.isStub) {
            val updatedRate = coroutineScope {
                RateFlowCollector(
                    componentHolder = rateSource,
                    repository = holderRateRepository
                )()
            }
            rateCache.emitRate(updatedRate)
        }
    }
}
