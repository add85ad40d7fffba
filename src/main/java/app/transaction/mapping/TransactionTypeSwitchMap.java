/*
 * Builds, at class load, a lookup from TransactionType ordinal to a case number for switching over
 * that enum. BUY maps to 1 and so on up to CHALLENGE_REWARD at 12, and any constant not listed
 * keeps 0.
 */
package app.transaction.mapping;

import com.jalronex.domain.enums.transaction.TransactionType;

public abstract class TransactionTypeSwitchMap {
    public TransactionTypeSwitchMap() {

    }

    /**
     * Index it with ordinal(). For example, the entry at DEPOSIT.ordinal() holds 2.
     */
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionType;

    static {
        // Sized from values() when the class loads, so every ordinal of the enum present at run
        // time is a valid index.
        int[] mapping = new int[TransactionType.values().length];
        // Each assignment is guarded on its own. If the loaded enum lacks that constant,
        // NoSuchFieldError skips only that entry and does not fail static initialization.
        try {
            mapping[TransactionType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.SWAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.EXCHANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.SELL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.TRANSFER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.TRANSFER_INTERNAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.STAKE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.STAKING_AMOUNT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.STAKING_REWARDS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.UNSTAKE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransactionType.CHALLENGE_REWARD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The array is published only after all twelve entries have been attempted.
        $SwitchMap$com$venga$domain$enums$transaction$TransactionType = mapping;
    }
}
