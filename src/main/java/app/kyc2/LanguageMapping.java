/*
 * Ordinal lookup table that gives switches over Language fixed case numbers.
 */
package app.kyc2;

import com.jalronex.domain.enums.Language;

/** Ordinal lookup table used by switches over {@link Language}. */
public abstract class LanguageMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$Language;

    static {
        // Indexed by ordinal: ENGLISH through BASQUE get 1 to 5 in the order listed, and any other
        // constant keeps 0.
        int[] ordinals = new int[Language.values().length];
        try {
            // A NoSuchFieldError for a constant missing at runtime leaves its slot at 0 instead of
            // failing class initialization.
            ordinals[Language.ENGLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Language.SPANISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Language.CATALAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Language.GALICIAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Language.BASQUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$Language = ordinals;
    }
}
