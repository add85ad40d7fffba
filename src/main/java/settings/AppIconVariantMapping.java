/*
 * Built once, at class load, this array is indexed by AppIconVariant ordinal. It holds the case
 * numbers 1 to 6 in the order the constants are listed here, and any ordinal not listed stays 0.
 */
package settings;

import com.jalronex.domain.enums.AppIconVariant;

public abstract class AppIconVariantMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$AppIconVariant;

    // Maps enum ordinals to switch case indices.
    static {
        int[] map = new int[AppIconVariant.values().length];
        // Each try stands alone, so a NoSuchFieldError for one missing constant leaves only that
        // slot at 0. For example, if MINT has ordinal 1, map[1] becomes 2.
        try {
            map[AppIconVariant.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppIconVariant.MINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppIconVariant.LIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppIconVariant.YELLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppIconVariant.BLUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppIconVariant.DARK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$AppIconVariant = map;
    }
}
