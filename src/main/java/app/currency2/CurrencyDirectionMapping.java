/*
 * Builds a lookup table once, at class load, that maps a CurrencyDirection ordinal to a case
 * number: LTR gives 1, RTL gives 2, and any other constant gives 0.
 */
package app.currency2;

import com.jalronex.domain.enums.currency.CurrencyDirection;

public abstract class CurrencyDirectionMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection;

    static {
        int[] mapping = new int[CurrencyDirection.values().length];

        // A constant that is absent at run time raises NoSuchFieldError, which is ignored so that
        // its slot keeps the default 0.
        try {
            mapping[CurrencyDirection.LTR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[CurrencyDirection.RTL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection = mapping;
    }
}
