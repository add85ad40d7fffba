/*
 * Ordinal lookup table that lets switches over SortingOption use fixed case numbers.
 */
package app.kyc2;

import com.jalronex.domain.entities.data.sorting.SortingOption;

/** Ordinal lookup table used by switches over {@link SortingOption}. */
public abstract class SortingOptionMapping {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption;

    static {
        // Sized to the enum, so every ordinal has a slot; the six listed constants get 1 to 6 in
        // the order written and any other constant keeps 0, for example PRICE_LOWEST_TO_HIGHEST
        // maps to 4.
        int[] ordinals = new int[SortingOption.values().length];
        try {
            // NoSuchFieldError is swallowed so a constant absent at runtime leaves its slot at 0
            // instead of breaking class initialization.
            ordinals[SortingOption.ALPHABETICALLY_A_TO_Z.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortingOption.ALPHABETICALLY_Z_TO_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortingOption.PRICE_HIGHEST_TO_LOWEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortingOption.PRICE_LOWEST_TO_HIGHEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption = ordinals;
    }
}
