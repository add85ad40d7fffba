/*
 * Table from PaymentOption.Scheme ordinals to case numbers 1 (Mastercard), 2 (Visa) and 3 (Other)
 * for use in switches. Slots for any other constant stay 0.
 */
package app.payment2;

import com.jalronex.domain.entities.data.payments.PaymentOption;

public abstract class PaymentSchemeSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$payments$PaymentOption$Scheme;

    static {
        int[] map = new int[PaymentOption.Scheme.values().length];
        // A constant missing at run time throws NoSuchFieldError here. It is caught, so that slot
        // stays 0 and the class still initializes.
        try {
            map[PaymentOption.Scheme.Mastercard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOption.Scheme.Visa.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOption.Scheme.Other.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$payments$PaymentOption$Scheme = map;
    }
}
