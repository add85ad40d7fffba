/*
 * Lookup tables mapping Staking.Type and Staking.RenewalMode ordinals to small case numbers. Both
 * are filled once in the static initializer, for switch statements over those enums.
 */
package app.staking.ui2;

import com.jalronex.domain.entities.data.staking.Staking;

public abstract class StakingSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$RenewalMode;

    static {
        // Each table is sized by values().length, so every ordinal has a slot. Constants that are
        // not listed stay 0; FIXED maps to 1 and FLEXIBLE to 2.
        int[] typeMap = new int[Staking.Type.values().length];
        // Each NoSuchFieldError is caught, so a missing constant leaves its slot at 0 rather than
        // failing class initialization.
        try {
            typeMap[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = typeMap;
        int[] renewalModeMap = new int[Staking.RenewalMode.values().length];
        try {
            renewalModeMap[Staking.RenewalMode.AUTO_RENEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renewalModeMap[Staking.RenewalMode.WITHDRAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$RenewalMode = renewalModeMap;
    }
}
