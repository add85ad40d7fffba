/*
 * Fills a table from Environment ordinals once, at class initialisation: SANDBOX maps to 1,
 * PRODUCTION to 2, any other constant stays 0.
 */
package app.payments.ui;

import com.garvatro.components.interfaces.Environment;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$checkout$components$interfaces$Environment;
    
    static {
        int[] mapping = new int[Environment.values().length];
        // A NoSuchFieldError for either constant leaves only that slot at 0 and does not fail
        // initialisation.
        try {
            mapping[Environment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Environment.PRODUCTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$checkout$components$interfaces$Environment = mapping;
    }
}
