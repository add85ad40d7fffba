/*
 * Hands out one shared flow per currency pair, and one per id and history period. Each flow is
 * created on first request and then reused, so emitters and collectors meet on the same object.
 * Every flow replays its last value to new collectors. Rates can also be stored per pair in
 * pendingRates, which queues them without emitting them.
 */
package app.state4

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.rate.RatePeriodData
import com.jalronex.domain.enums.history.HistoryPeriod
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import app.history.util.toPairCode

class RateFlowRegistry {
    val rateFlowsByPair = ConcurrentHashMap<String, MutableSharedFlow<RateData>>()
    val pendingRates = ConcurrentHashMap<String, MutableList<RateData>>()
    val periodFlowsById = ConcurrentHashMap<String, MutableSharedFlow<RatePeriodData>>()

    fun getRateFlow(sourceCurrency: Currency, targetCurrency: Currency): MutableSharedFlow<RateData> {
        val pairCode = sourceCurrency.toPairCode(targetCurrency)
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so callers that race for a new
        // pair end up with the same flow.
        return rateFlowsByPair.getOrPut(pairCode) { MutableSharedFlow(replay = 1) }
    }

    fun getPeriodFlow(id: String, period: HistoryPeriod): MutableSharedFlow<RatePeriodData> {
        // The key is the id joined straight to the period name with no separator.
        return periodFlowsById.getOrPut(id + period.name) { MutableSharedFlow(replay = 1) }
    }

    suspend fun emitRate(data: RateData) {
        // Emitting creates the pair's flow if nobody has asked for it yet, so with replay 1 the
        // value still reaches the first later collector.
        getRateFlow(data.sourceCurrency, data.targetCurrency).emit(data)
    }

    /** A rate fetched again (the rate sync's name for [emitRate]). */
    suspend fun updateRate(data: RateData) = emitRate(data)

    fun queueRate(rateData: RateData) {
        val pairCode = rateData.sourceCurrency.toPairCode(rateData.targetCurrency)
        // Each pair's queue is a synchronized list created once, so adds from several threads go
        // into the same list.
        pendingRates.getOrPut(pairCode) { Collections.synchronizedList(ArrayList()) }.add(rateData)
    }

    suspend fun emitPeriodRate(id: String, data: RatePeriodData) {
        getPeriodFlow(id, data.historyPeriod).emit(data)
    }
}
