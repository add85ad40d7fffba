/*
 * Builds once, at class load, a lookup table indexed by StakingModifyData.Mode ordinal.
 */
package app.staking.modify;

import com.jalronex.domain.entities.data.staking.StakingModifyData;

// Maps staking mode ordinals to switch case indices
public abstract class StakingModeAltMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$StakingModifyData$Mode;

    static {
        // STAKE_MORE maps to 1, UNSTAKE to 2, and any other mode stays 0; a NoSuchFieldError for a
        // missing constant is caught and leaves its slot at 0.
        int[] is = new int[StakingModifyData.Mode.values().length];
        try {
            is[StakingModifyData.Mode.STAKE_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StakingModifyData.Mode.UNSTAKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$StakingModifyData$Mode = is;
    }
}
