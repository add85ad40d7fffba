package app.rates

import kotlinx.coroutines.flow.flow

import app.history.util.CurrencyPairs
import app.support.DateAndPeriodUtils
import app.datetime.DateTime

import android.content.Context
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RatePeriodData
import com.jalronex.domain.enums.history.HistoryPeriod

import app.repository.RateRepositoryImpl

import app.rates2.RateRepository
import kotlinx.coroutines.flow.Flow

import kotlin.time.Instant
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Loads the rate history of a currency pair for a [HistoryPeriod] and stores it in the
 * repository's rate cache.
 */
class RateHistoryLoader {
    /**
     * currencyFrom holds a Context or a Currency, depending on which constructor ran.
     */
    val currencyFrom: Any
    var currencyTo: Any? = null
    var historyPeriod: Any? = null
    var repository: Any? = null
    var forceRefresh: Boolean = false
    var pairCode: Any? = null
    var startTime: Long = 0L
    var endTime: Int = 0

    constructor(
        repository: RateRepository,
        currencyFrom: Currency,
        currencyTo: Currency,
        historyPeriod: HistoryPeriod,
        forceRefresh: Boolean,
    ) {
        this.repository = repository
        this.currencyFrom = currencyFrom
        this.currencyTo = currencyTo
        this.historyPeriod = historyPeriod
        this.forceRefresh = forceRefresh
        this.pairCode = CurrencyPairs.toPairCode(currencyFrom, currencyTo)
        // periodDuration is passed to getRates as the start of the range.
        this.startTime = DateAndPeriodUtils.periodDuration(historyPeriod)
        // getEndTime reads historyPeriod, so it has to run after historyPeriod is assigned.
        this.endTime = getEndTime()
    }

    /**
     * The period's rates the app stored, then the backend's rates over the period (the app stores
     * only the socket's rates, none older than its start).
     */
    fun asFlow(): Flow<RatePeriodData> = flow {
        emit(fetchRatePeriod())
        fetchRemotePeriod()?.let { emit(it) }
    }

    // Whole hours (day or week) or whole days since the start of the period
    @OptIn(ExperimentalTime::class)
    @JvmName("computeEndTime")
    private fun getEndTime(): Int {
        val historyPeriod = this.historyPeriod as HistoryPeriod
        val now = Clock.System.now()
        val startOfHour = DateTime(DateAndPeriodUtils.periodDuration(historyPeriod)).withTime()
        // Day and week periods count from the start of the hour. Other periods are moved back to
        // midnight and counted in days.
        val elapsed: Long = if (historyPeriod.isDayOrWeek()) {
            (now - startOfHour.instant).toLong(DurationUnit.HOURS)
        } else {
            val startOfDay = startOfHour.withTime(hour = 0)
            (now - startOfDay.instant).toLong(DurationUnit.DAYS)
        }
        // The Long count is narrowed to Int.
        return elapsed.toInt()
    }

    suspend fun fetchRatePeriod(): RatePeriodData {
        val repository = this.repository as RateRepository
        val rates = (repository.rateSource as RateRepositoryImpl).getRates(
            currencyFrom as Currency, currencyTo as Currency, startTime
        )
        val period = RatePeriodData(historyPeriod as HistoryPeriod, processRates(rates))
        // The period is emitted to the cache under pairCode before it is returned, so cache
        // readers get the same data as the caller.
        repository.rateCache.emitPeriodRate(pairCode as String, period)
        return period
    }

    /** The period's rates from the backend (rates/period), through the same filters, into the cache too; null when they cannot be had. */
    suspend fun fetchRemotePeriod(): RatePeriodData? {
        val repository = this.repository as RateRepository
        val rates = runCatching {
            repository.rateRemoteDataSource.getRatePeriods(
                pairCode as String, (historyPeriod as HistoryPeriod).name, currencyFrom as Currency, currencyTo as Currency
            )
        }.getOrNull() ?: return null
        val period = RatePeriodData(historyPeriod as HistoryPeriod, processRates(rates))
        repository.rateCache.emitPeriodRate(pairCode as String, period)
        return period
    }

    /**
     * Day and week lists skip the first filter step. All lists then go through the TaggedHolder
     * and WithdrawStateReducer steps.
     */
    @OptIn(ExperimentalTime::class)
    fun processRates(list: List<Any?>): List<RateData> {
        return (
            if ((historyPeriod as HistoryPeriod).isDayOrWeek()) list.asSequence()
            else list.asSequence().filter { Instant.fromEpochMilliseconds((it as RateData).timestamp).toLocalDateTime(TimeZone.UTC).hour == 0 }
        )
            .filter { (it as RateData).timestamp >= startTime }
            .map { it as RateData }
            .toList()
    }
}
