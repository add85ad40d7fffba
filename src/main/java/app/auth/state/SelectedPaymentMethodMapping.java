/*
 * Builds, once when the class loads, a table from SelectedPaymentMethod ordinals to case numbers 1
 * to 3 for switch statements; ordinals not listed stay 0.
 */
package app.auth.state;

import com.garvatro.components.rememberme.model.SelectedPaymentMethod;

public abstract class SelectedPaymentMethodMapping {
    // Maps each SelectedPaymentMethod ordinal to its switch case index.
    public static final int[] $SwitchMap$com$checkout$components$rememberme$model$SelectedPaymentMethod;

    static {
        int[] mapping = new int[SelectedPaymentMethod.values().length];
        // Each entry has its own try, so a missing constant raising NoSuchFieldError skips only
        // that entry.
        try {
            mapping[SelectedPaymentMethod.SAVED_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectedPaymentMethod.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectedPaymentMethod.ADD_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$checkout$components$rememberme$model$SelectedPaymentMethod = mapping;
    }
}
