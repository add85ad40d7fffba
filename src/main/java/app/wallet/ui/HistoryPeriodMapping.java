/*
 * Maps each HistoryPeriod ordinal to a case number, from 1 for DAY through 7 for FIVE_YEARS, for
 * switch statements over HistoryPeriod.
 */
package app.wallet.ui;

import com.jalronex.domain.enums.history.HistoryPeriod;

public abstract class HistoryPeriodMapping {

	public static final int[] $SwitchMap$com$venga$domain$enums$history$HistoryPeriod;

	static {
		int[] iArr = new int[HistoryPeriod.values().length];
		// Each entry is guarded on its own. If a constant is missing from the enum at run time,
		// its slot stays at 0 and class initialisation still completes.
		try {
			iArr[HistoryPeriod.DAY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.WEEK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.MONTH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.QUARTER.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.HALF_OF_YEAR.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.YEAR.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			iArr[HistoryPeriod.FIVE_YEARS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$venga$domain$enums$history$HistoryPeriod = iArr;
	}
}
