/*
 * Fills, once at class load, a table from Staking.Type ordinals to case numbers: FIXED becomes 1,
 * FLEXIBLE 2, and any other type 0.
 */
package app.staking.ui;

import com.jalronex.domain.entities.data.staking.Staking;

// Ordinal lookup table for switches over Staking.Type.
public abstract class StakingTypeMapping {

    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;

    static {
        int[] is = new int[Staking.Type.values().length];
        // A constant absent at run time is skipped by this catch, leaving its slot 0.
        try {
            is[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = is;
    }
}
