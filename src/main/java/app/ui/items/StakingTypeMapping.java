/*
 * Builds int tables once, when the class loads, that map an enum ordinal to a 1-based case number.
 * In the staking type table FIXED maps to 1 and FLEXIBLE to 2; any other type stays at 0.
 */
package app.ui.items;

import com.jalronex.domain.entities.data.staking.Staking;

// Switch tables for when-expressions over staking types and staking filters.
public abstract class StakingTypeMapping {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;

    static {
        int[] typeMap = new int[Staking.Type.values().length];
        // Each entry sits in its own try, so if an enum constant is missing at run time, the
        // resulting NoSuchFieldError leaves only that slot at 0 and the other entries are still
        // filled.
        try {
            typeMap[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = typeMap;
        int[] filterMap = new int[StakingFilter.values().length];
        // The filter table is written at fixed positions 0, 1 and 2 with the values 1, 2 and 3,
        // not indexed by ordinal.
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            StakingFilter filter = StakingFilter.ALL;
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            StakingFilter filter = StakingFilter.ALL;
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
