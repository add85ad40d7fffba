/*
 * Builds a table indexed by Country ordinal that maps United States, Canada and Australia to 1, 2
 * and 3; every other country stays 0. Each store is guarded, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialisation.
 */
package address.ui;

import com.garvatro.components.interfaces.model.contact.Country;

public abstract class CountrySwitchMap {
    public static final int[] $SwitchMap$com$checkout$components$interfaces$model$contact$Country;

    static {
        int[] iArr = new int[Country.values().length];
        try {
            iArr[Country.UNITED_STATES_OF_AMERICA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Country.CANADA.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Country.AUSTRALIA.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$checkout$components$interfaces$model$contact$Country = iArr;
    }
}
