/*
 * Builds once, at class load, a table from StakingModifyData.Mode ordinal to a small case number.
 */
package app.staking.modify;

import com.jalronex.domain.entities.data.staking.StakingModifyData;

// Maps staking mode ordinals to switch case indices
public abstract class StakingModeMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$StakingModifyData$Mode;

    static {
        // STAKE_MORE gives 1 and UNSTAKE gives 2; other modes keep the default 0, and a constant
        // missing at runtime is skipped rather than failing class loading.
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
