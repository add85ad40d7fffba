/*
 * Maps each HistoryPeriod ordinal to a case number from 1 to 7 for switch statements; the array is
 * sized from values(), so every ordinal has a slot, and slots not assigned stay 0.
 */
package app.rates2;

import com.jalronex.domain.enums.history.HistoryPeriod;

/** Ordinal lookup table for switches over {@link HistoryPeriod}. */
public abstract class HistoryPeriodMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$history$HistoryPeriod;

    static {
        int[] map = new int[HistoryPeriod.values().length];
        // Each entry sits in its own try so that a constant missing at run time raises
        // NoSuchFieldError only for that entry, leaving its slot at 0 while the rest are still
        // filled.
        try {
            map[HistoryPeriod.FIVE_YEARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.YEAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.HALF_OF_YEAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[HistoryPeriod.QUARTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$history$HistoryPeriod = map;
    }
}
