/*
 * Suspend lambda that turns five RatePeriodData inputs into a list of per-period entries for DAY,
 * WEEK, MONTH, QUARTER, HALF_OF_YEAR, YEAR and FIVE_YEARS, each sorted with its own
 * ConditionComparator case. invoke copies the inputs into a fresh instance and runs invokeSuspend
 * at once, which builds the whole list without suspending. QUARTER and HALF_OF_YEAR are cut from
 * the year list by timestamp age against the current clock, and FIVE_YEARS is rebuilt entry by
 * entry.
 */
package app.rates2;

import app.comparators.ConditionComparator;
import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.rate.RateData;
import com.jalronex.domain.entities.data.rate.RatePeriodData;
import com.jalronex.domain.enums.history.HistoryPeriod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RatePeriodBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Inputs for one run, set by invoke on a fresh instance and read once at the start of
     * invokeSuspend.
     */
    public RatePeriodData dayPeriod;
    public RatePeriodData weekPeriod;
    public RatePeriodData monthPeriod;
    public RatePeriodData yearPeriod;
    public RatePeriodData fiveYearPeriod;

    public RatePeriodBuilder(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object ratePeriodData, Object ratePeriodData2, Object ratePeriodData3, Object ratePeriodData4, Object ratePeriodData5, Object continuation) {
        // The sixth argument is the continuation; a new instance per call keeps each run's five
        // inputs in its own fields, and invokeSuspend runs immediately with Unit.
        RatePeriodBuilder ratePeriodBuilder = new RatePeriodBuilder((Continuation) continuation);
        ratePeriodBuilder.dayPeriod = (RatePeriodData) ratePeriodData;
        ratePeriodBuilder.weekPeriod = (RatePeriodData) ratePeriodData2;
        ratePeriodBuilder.monthPeriod = (RatePeriodData) ratePeriodData3;
        ratePeriodBuilder.yearPeriod = (RatePeriodData) ratePeriodData4;
        ratePeriodBuilder.fiveYearPeriod = (RatePeriodData) ratePeriodData5;
        return ratePeriodBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RatePeriodData dayPeriod = this.dayPeriod;
        RatePeriodData weekPeriod = this.weekPeriod;
        RatePeriodData monthPeriod = this.monthPeriod;
        RatePeriodData yearPeriod = this.yearPeriod;
        RatePeriodData fiveYearPeriod = this.fiveYearPeriod;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure; on the path from invoke it is Unit, so nothing is
        // thrown.
        ResultKt.throwOnFailure(result);
        // Output order is the order of the add calls below, and a period whose source list is
        // empty is left out rather than added as an empty entry.
        List arrayList2 = new ArrayList<RatePeriodData>();
        if (!dayPeriod.getRateList().isEmpty()) {
            arrayList2.add(new RatePeriodData(HistoryPeriod.DAY, CollectionsKt.sortedWith(dayPeriod.getRateList(), new ConditionComparator(23))));
        }
        if (!weekPeriod.getRateList().isEmpty()) {
            arrayList2.add(new RatePeriodData(HistoryPeriod.WEEK, CollectionsKt.sortedWith(weekPeriod.getRateList(), new ConditionComparator(24))));
        }
        if (!monthPeriod.getRateList().isEmpty()) {
            arrayList2.add(new RatePeriodData(HistoryPeriod.MONTH, CollectionsKt.sortedWith(monthPeriod.getRateList(), new ConditionComparator(25))));
        }
        // One clock reading serves both cutoffs, so the two windows share the same reference
        // instant.
        long currentTimeMillis = System.currentTimeMillis();
        List arrayList4 = new ArrayList<RateData>();
        List arrayList5 = new ArrayList<RateData>();
        // Rates from the last 90 days
        for (RateData rateData : yearPeriod.getRateList()) {
            long timestamp = rateData.getTimestamp();
            // Only strictly older rates are skipped, so a rate exactly at the cutoff is kept;
            // 7,776,000,000 ms is 90 × 86,400,000.
            if (timestamp < currentTimeMillis - 7776000000L) {
                continue;
            } else {
                arrayList4.add(rateData);
            }
        }
        // Rates from the last 180 days
        for (RateData rateData : yearPeriod.getRateList()) {
            long timestamp = rateData.getTimestamp();
            // 15,552,000,000 ms is twice the shorter cutoff, so every rate in the quarter list is
            // also in the half-year list.
            if (timestamp < currentTimeMillis - 15552000000L) {
                continue;
            } else {
                arrayList5.add(rateData);
            }
        }
        // Both windows are filled even when the year list is empty but added only when it is not;
        // even then they can be empty if every rate is older than its cutoff.
        if (!yearPeriod.getRateList().isEmpty()) {
            arrayList2.add(new RatePeriodData(HistoryPeriod.QUARTER, CollectionsKt.sortedWith(arrayList4, new ConditionComparator(26))));
            arrayList2.add(new RatePeriodData(HistoryPeriod.HALF_OF_YEAR, CollectionsKt.sortedWith(arrayList5, new ConditionComparator(27))));
            arrayList2.add(new RatePeriodData(HistoryPeriod.YEAR, CollectionsKt.sortedWith(yearPeriod.getRateList(), new ConditionComparator(28))));
        }
        if (!fiveYearPeriod.getRateList().isEmpty()) {
            HistoryPeriod historyPeriod = HistoryPeriod.FIVE_YEARS;
            // Capacity comes from the source size, or 10 if it is not a Collection, so copying
            // needs no regrowth.
            List arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(fiveYearPeriod.getRateList(), 10));
            Iterator it = fiveYearPeriod.getRateList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object obj2 = it.next();
                RateData rateData2 = (RateData) obj2;
                Currency sourceCurrency = rateData2.getSourceCurrency();
                Currency targetCurrency = rateData2.getTargetCurrency();
                Double rate = rateData2.getRate();
                // A missing rate becomes 0.0
                Double d = new Double(rate != null ? rate.doubleValue() : 0.0);
                Double change = rateData2.getChange();
                Double delta = rateData2.getDelta();
                long timestamp2 = rateData2.getTimestamp();
                // The copy keeps currencies, change, delta and timestamp, so only the rate can
                // differ from the source entry; for example a rate of 1.25 stays 1.25.
                Object obj = new RateData(sourceCurrency, targetCurrency, d, change, delta, timestamp2);
                arrayList6.add(obj);
            }
            arrayList2.add(new RatePeriodData(historyPeriod, CollectionsKt.sortedWith(arrayList6, new ConditionComparator(29))));
        }
        // At most seven entries: three short periods, three taken from the year list and one for
        // five years.
        return arrayList2;
    }
}
