/*
 * Serves rate flows per currency pair in two ways. Without a sticky timestamp, one StartOnceFlow
 * per pair code is cached in rateMap. It is built over the rate cache's flow, with a saver
 * collector holding an expiration taken when the entry is created. With a timestamp, each call
 * gets its own cold flow driven by a RateListener for the derived date. Live exchange rates bypass
 * both paths and come straight from the socket source. rateMap is only read or written while
 * rateLock is held.
 */
package app.rates2

import app.datetime.DateTime
import app.history.util.toPairCode
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import app.holder.TaggedHolder
import app.repository.RateQueryRepositoryImpl
import app.repository.RateRepositoryImpl2
import app.state4.RateFlowRegistry
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rates.RateListener
import app.holder.ComponentHolder as CurrencyPairSaver
import pelvaVex.StartOnceFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RateRepository(
    val rateRemoteDataSource: RateQueryRepositoryImpl,
    val rateLocalDataSource: marks.RateRepository,
    val rateCache: RateFlowRegistry,
    val socketRemoteDataSource: marks.SettingsSource
) : TaggedHolder(17) , repositories.RateRepository {

    /**
     * Keyed by pair code; nothing in this class removes entries, so a pair's shared flow lives as
     * long as the repository.
     */
    val rateMap = HashMap<String, StartOnceFlow<RateData?>>()
    val rateLock = ReentrantLock()

    override fun getRate(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        stickyTimestamp: Long?,
        emitInitialValue: Boolean
    ): Flow<RateData?> {
        if (stickyTimestamp == null) {
            val key = sourceCurrency.toPairCode(targetCurrency)
            // Locked read as a fast path; getOrPut under the lock decides which flow is stored,
            // so racing callers get the same one.
            var entry = rateLock.withLock { rateMap[key] }
            if (entry == null) {
                // Computed outside the lock on a miss; if another caller stores an entry first,
                // this value is discarded along with the unused getOrPut lambda.
                val expiration = DateTime()
                    .withTime()
                    .plus()
                    .toEpochMillis()
                // One shared flow per currency pair
                entry = rateLock.withLock {
                    rateMap.getOrPut(key) {
                        val collector = CurrencyPairSaver(this, sourceCurrency, targetCurrency, expiration)
                        val upstream = rateCache.getRateFlow(sourceCurrency, targetCurrency)
                        StartOnceFlow(
                            upstream,
                            scope,
                            collector
                        )
                    }
                }
            }
            // Every caller for a pair starts from the same cached StartOnceFlow.
            return entry.startFlow()
        }

        val dayStart = DateTime(stickyTimestamp).withTime()
        val stickyDate = dayStart
            .withTime(if (dayStart.plus(1).toEpochMillis() <= stickyTimestamp) null else 0)
            .toEpochMillis()
        // Sticky requests are neither cached nor locked. Each call builds its own RateListener,
        // and the flow builder runs RateFlowLambda again for every collector.
        val callback =
            RateListener(this, sourceCurrency, targetCurrency, stickyDate, emitInitialValue)
        return flow { RateFlowLambda(this@RateRepository, callback).invoke(this) }
    }

    /**
     * Skips rateMap and the rate cache; each call asks the socket source for the pair's
     * exchange-rate flow.
     */
    override fun observeRate(sourceCurrency: Currency, targetCurrency: Currency): Flow<ExchangeRateData> {
        val pairCode = sourceCurrency.toPairCode(targetCurrency)
        return (socketRemoteDataSource as RateRepositoryImpl2).getExchangeRate(pairCode)
    }

    /** The local rate store (the saved rates), as the rate-history loader names it. */
    val rateSource: marks.RateRepository get() = rateLocalDataSource
}
