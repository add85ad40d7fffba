/*
 * Builds a static int table, sized to the number of FilterType constants, that holds case numbers
 * 1 to 5 for switches over FilterType.
 */
package app.exchange9;

import app.list.FilterType;

public abstract class EventTypeSwitchMap {
	public static final int[] $SwitchMap$app$filter$FilterType;

	// Ordinal lookup table for switches over FilterType
	static {
		int[] map = new int[FilterType.values().length];
		// Each write sits in its own try, so if a NoSuchFieldError is thrown for one entry, that
		// slot stays 0 and the other slots are still filled.
		try {
			FilterType type = FilterType.ALL;
			map[1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			FilterType type = FilterType.ALL;
			map[2] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			FilterType type = FilterType.ALL;
			map[4] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			FilterType type = FilterType.ALL;
			map[0] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			FilterType type = FilterType.ALL;
			map[3] = 5;
		} catch (NoSuchFieldError e) {}
		// The table is published only after every slot has been written.
		$SwitchMap$app$filter$FilterType = map;
	}
}
