/*
 * Builds a lookup table that turns a HistoryPeriod ordinal into a case number from 1 to 7, for use
 * in switch statements.
 */
package app.history.util;

import com.jalronex.domain.enums.history.HistoryPeriod;

public abstract class HistoryPeriodMapping {
    // Maps each HistoryPeriod ordinal to its switch case index.
    public static final int[] $SwitchMap$com$venga$domain$enums$history$HistoryPeriod;

    static {
        // The table is sized to the current enum, and any slot that is never assigned stays 0.
        int[] ordinals = new int[HistoryPeriod.values().length];
        try {
            // Each assignment sits in its own try block, so a constant that is missing at run time
            // leaves only its own slot at 0 and the class still loads.
            ordinals[HistoryPeriod.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.QUARTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.HALF_OF_YEAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.YEAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HistoryPeriod.FIVE_YEARS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // For example, if DAY has ordinal 0, then slot 0 holds 1.
        $SwitchMap$com$venga$domain$enums$history$HistoryPeriod = ordinals;
    }
}
