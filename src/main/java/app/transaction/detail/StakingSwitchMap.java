/*
 * Builds int tables once, when the class is loaded, that turn enum ordinals into case numbers
 * starting at 1. Each catch of NoSuchFieldError means a constant absent at run time leaves its
 * slot at 0 instead of failing class initialisation.
 */
package app.transaction.detail;

import com.jalronex.domain.entities.data.staking.Staking;
import com.jalronex.domain.enums.transaction.TransactionDirection;

// Ordinal lookup tables used by switch statements over staking-related enums
public abstract class StakingSwitchMap {
    public static final int[] $SwitchMap$app$transaction$detail$AccountKind;
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;

    static {
        // Account kinds are filled by fixed position, not by ordinal: slot 0 gets 1, slot 1 gets 2
        // and slot 2 gets 3.
        int[] kinds = new int[AccountKind.values().length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // WALLET is read first, so the store below is skipped if that constant cannot be
            // resolved.
            AccountKind wallet = AccountKind.WALLET;
            kinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccountKind wallet = AccountKind.WALLET;
            kinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] directions = new int[TransactionDirection.values().length];
        try {
            directions[TransactionDirection.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[TransactionDirection.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$transaction$detail$AccountKind = kinds;
        int[] stakingTypes = new int[Staking.Type.values().length];
        try {
            // For example, FIXED's ordinal slot holds 1 and FLEXIBLE's holds 2, while any other
            // staking type reads 0.
            stakingTypes[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stakingTypes[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = stakingTypes;
    }
}
