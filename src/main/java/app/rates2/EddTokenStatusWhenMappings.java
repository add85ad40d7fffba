/*
 * Fills, once at class load, a table mapping each EddTokenResponse.Status ordinal to 1, 2 or 3 for
 * PENDING, READY and FAILED; any slot not set stays 0.
 */
package app.rates2;

import com.jalronex.domain.entities.network.profile.EddTokenResponse;

// Maps EddTokenResponse.Status ordinals to switch branch indices
public abstract class EddTokenStatusWhenMappings {
    public static final int[] $SwitchMap$com$venga$domain$entities$network$profile$EddTokenResponse$Status;

    static {
        int[] ordinals = new int[EddTokenResponse.Status.values().length];
        // A separate try per store means a constant missing at run time only leaves its own slot
        // 0, and the other stores still run.
        try {
            ordinals[EddTokenResponse.Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EddTokenResponse.Status.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EddTokenResponse.Status.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$network$profile$EddTokenResponse$Status = ordinals;
    }
}
