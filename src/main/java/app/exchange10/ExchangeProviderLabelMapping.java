/*
 * Lookup table from the label enum's ordinals to case numbers, built once when the class is first
 * loaded; a switch reads mapping[label.ordinal()].
 */
package app.exchange10;

import com.jalronex.domain.enums.exchange.ExchangeProviderLabel;

// Ordinal lookup table used by switches over ExchangeProviderLabel.
public abstract class ExchangeProviderLabelMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$exchange$ExchangeProviderLabel;

    static {
        int[] mapping = new int[ExchangeProviderLabel.values().length];
        try {
            // FASTEST maps to 1 and BEST_PRICE to 2, and any other constant keeps 0. If a constant
            // is missing at run time, the error is swallowed and its slot also stays 0.
            mapping[ExchangeProviderLabel.FASTEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExchangeProviderLabel.BEST_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$exchange$ExchangeProviderLabel = mapping;
    }
}
