/*
 * Runs RatePeriodBuilder as the combine transform over five single-value flows and checks the list
 * it builds. It checks which periods appear, their order, the rates each period keeps by age, and
 * the null-rate fallback. Rates are built relative to one "now", so the ages come out in whole
 * days.
 */
package app.rates2

import android.app.Application
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.rate.RatePeriodData
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.enums.history.HistoryPeriod
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rate mediator's periods (getRatesForPeriods combines the five loaded periods with
 * RatePeriodBuilder): the wallet card's quarter and half-year are cut from the year, each period
 * is ordered by time, empty periods are left out and a missing five-year rate reads as 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatePeriodsTest {
    /**
     * The BTC/EUR pair that every rate in this class uses.
     */
    private val btc = Currency.Crypto(CurrencyCode("BTC"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false, Currency.Crypto.Type.REGULAR, 0, null)
    private val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, CountryCode.DE)
    /**
     * Milliseconds in one day.
     */
    private val day = 86_400_000L

    /**
     * Builds a rate at a timestamp with change and delta left null. Passing null for value stands
     * for a missing rate.
     */
    private fun rate(at: Long, value: Double? = 1.0) = RateData(btc, eur, value, null, null, at)

    @Test
    fun periodsAreSortedAndQuarterAndHalfYearComeFromTheYear() = runBlocking {
        // The ages below use integer division by day, so an offset of one hour, as in the DAY
        // list, truncates to age 0.
        val now = System.currentTimeMillis()
        // The year's rates are deliberately out of order (200, 10 and 100 days old), so the test
        // can check the builder's sorting.
        val year = listOf(rate(now - 200 * day), rate(now - 10 * day), rate(now - 100 * day))
        // The cast lets the builder be passed as combine's five-argument transform. Each flowOf
        // emits once, so first() returns the single combined list.
        @Suppress("UNCHECKED_CAST")
        val periods = combine(
            flowOf(RatePeriodData(HistoryPeriod.DAY, listOf(rate(now), rate(now - 3_600_000)))),
            flowOf(RatePeriodData(HistoryPeriod.WEEK, emptyList())),
            flowOf(RatePeriodData(HistoryPeriod.MONTH, emptyList())),
            flowOf(RatePeriodData(HistoryPeriod.YEAR, year)),
            flowOf(RatePeriodData(HistoryPeriod.FIVE_YEARS, listOf(rate(now - 900 * day, null)))),
            RatePeriodBuilder(null) as suspend (RatePeriodData, RatePeriodData, RatePeriodData, RatePeriodData, RatePeriodData) -> List<RatePeriodData>,
        ).first()

        // WEEK and MONTH are empty and dropped. QUARTER and HALF_OF_YEAR are inserted between DAY
        // and YEAR.
        assertEquals(
            listOf(HistoryPeriod.DAY, HistoryPeriod.QUARTER, HistoryPeriod.HALF_OF_YEAR, HistoryPeriod.YEAR, HistoryPeriod.FIVE_YEARS),
            periods.map { it.historyPeriod },
        )
        val ages = periods.associate { p -> p.historyPeriod to p.rateList.map { (now - it.timestamp) / day } }
        assertEquals(listOf(0L, 0L), ages[HistoryPeriod.DAY])
        // The DAY input was [now, now minus one hour]. After sorting, the older rate comes first.
        assertEquals(now - 3_600_000, periods[0].rateList[0].timestamp)
        // Cut from the year: the quarter keeps only the 10-day-old rate. The half-year also keeps
        // the 100-day-old one, but not the 200-day-old one.
        assertEquals(listOf(10L), ages[HistoryPeriod.QUARTER])
        assertEquals(listOf(100L, 10L), ages[HistoryPeriod.HALF_OF_YEAR])
        assertEquals(listOf(200L, 100L, 10L), ages[HistoryPeriod.YEAR])
        // The only five-year rate had a null value and reads as 0.0.
        assertEquals(0.0, periods.last().rateList.single().rate!!, 0.0)
    }

    @Test
    fun aRateBuiltFromItsValuesKeepsItsChangeAndDelta() {
        // RateData takes its arguments by position as rate, change, delta and timestamp after the
        // currency pair.
        val rate = RateData(btc, eur, 50_000.0, 1.5, 0.2, day)
        assertEquals(listOf(50_000.0, 1.5, 0.2), listOf(rate.rate, rate.change, rate.delta))
    }
}
