/*
 * Maps each SortingOption ordinal to a case number, 1 to 5 for the five constants listed, so a
 * switch can index this array. The table is built once, at class initialization.
 */
package domain.sorting;

import com.jalronex.domain.entities.data.sorting.SortingOption;

public abstract class SortingOptionMapping {
    // Ordinal lookup table used by switches over SortingOption
    public static final int[] $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption;

    static {
        // Sized by the runtime constant count; unwritten slots stay 0.
        int[] map = new int[SortingOption.values().length];
        // A missing constant's NoSuchFieldError is dropped; for example, VALUE_LOWEST_TO_HIGHEST
        // gets 3.
        try {
            map[SortingOption.ALPHABETICALLY_A_TO_Z.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[SortingOption.ALPHABETICALLY_Z_TO_A.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[SortingOption.VALUE_LOWEST_TO_HIGHEST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[SortingOption.VALUE_HIGHEST_TO_LOWEST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            map[SortingOption.TRADE_ONLY_FIRST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
        $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption = map;
    }
}
