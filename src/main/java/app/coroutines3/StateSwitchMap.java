/*
 * Maps ConsentStatus ordinals to switch case numbers once, at class load. Every other ordinal
 * stays 0, which none of the assigned case numbers uses.
 */
package app.coroutines3;

import consent.ConsentStatus;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$consent$ConsentStatus;

    static {
        int[] is = new int[ConsentStatus.values().length];
        // Ordinal 4 maps to switch case 1.
        try {
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$consent$ConsentStatus = is;
    }
}
