/*
 * Fills at class load a table from each PoaTokenResponse.Status ordinal to 1, 2 or 3 for PENDING,
 * READY and FAILED; any other constant keeps 0.
 */
package app.rates2;

import com.jalronex.domain.entities.network.profile.PoaTokenResponse;

// Maps PoaTokenResponse.Status ordinals to switch branch indices
public abstract class PoaTokenStatusWhenMappings {
    public static final int[] $SwitchMap$com$venga$domain$entities$network$profile$PoaTokenResponse$Status;

    static {
        int[] ordinals = new int[PoaTokenResponse.Status.values().length];
        // Each store has its own try, so a constant missing at run time leaves just its own slot 0
        // while the rest still fill in.
        try {
            ordinals[PoaTokenResponse.Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoaTokenResponse.Status.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoaTokenResponse.Status.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$network$profile$PoaTokenResponse$Status = ordinals;
    }
}
