/*
 * Builds once, at class load, a lookup table indexed by PaymentOption.Scheme ordinal for switching
 * on schemes.
 */
package app.removecards;

import com.jalronex.domain.entities.data.payments.PaymentOption;

// Maps payment scheme ordinals to switch case indices
public abstract class PaymentSchemeMapping {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$payments$PaymentOption$Scheme;

    static {
        // The table has one slot per Scheme constant, and slots start at 0; Mastercard gets 1,
        // Visa 2, Other 3, and any other constant stays 0. Each NoSuchFieldError is caught so that
        // a constant missing at runtime leaves its slot at 0 instead of failing class loading.
        int[] is = new int[PaymentOption.Scheme.values().length];
        try {
            is[PaymentOption.Scheme.Mastercard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentOption.Scheme.Visa.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentOption.Scheme.Other.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$payments$PaymentOption$Scheme = is;
    }
}
