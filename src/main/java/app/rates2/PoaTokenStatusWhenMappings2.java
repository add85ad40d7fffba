/*
 * Table built once at class load: index it by a PoaTokenResponse.Status ordinal to get 1 for
 * PENDING, 2 for READY, 3 for FAILED, or 0 for any other constant.
 */
package app.rates2;

import com.jalronex.domain.entities.network.profile.PoaTokenResponse;

// Maps PoaTokenResponse.Status ordinals to switch branch indices
public abstract class PoaTokenStatusWhenMappings2 {
    public static final int[] $SwitchMap$com$venga$domain$entities$network$profile$PoaTokenResponse$Status;

    static {
        // The length comes from values(), so indexing by any ordinal of the loaded enum stays in
        // range.
        int[] ordinals = new int[PoaTokenResponse.Status.values().length];
        try {
            // A NoSuchFieldError here, or for READY or FAILED, is swallowed and leaves only that
            // slot 0.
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
