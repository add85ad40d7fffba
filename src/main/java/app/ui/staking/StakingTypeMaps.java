/*
 * Fills the table once at class load: the slot for FIXED gets case 1 and the slot for FLEXIBLE
 * gets 2. Any other Staking.Type reads 0 and takes the default branch, and a constant missing at
 * runtime is skipped through NoSuchFieldError.
 */
package app.ui.staking;

import com.jalronex.domain.entities.data.staking.Staking;

// Ordinal lookup table used by switches over staking types.
public abstract class StakingTypeMaps {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;

    static {
        int[] typeMap = new int[Staking.Type.values().length];
        try {
            typeMap[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = typeMap;
    }
}
