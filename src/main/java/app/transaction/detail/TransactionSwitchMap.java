/*
 * Builds two ordinal-to-case tables at class load, one for transaction direction and one for
 * transaction type. Each store is guarded, so a constant missing at run time leaves its slot at 0
 * rather than stopping initialisation.
 */
package app.transaction.detail;

import com.jalronex.domain.enums.transaction.TransactionDirection;
import com.jalronex.domain.enums.transaction.TransactionType;

// Ordinal lookup tables used by switch statements over transaction enums
public abstract class TransactionSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionDirection;
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionType;

    static {
        // The numbering here is SENT 1 and RECEIVED 2, the reverse of the order used in
        // StakingSwitchMap, so direction arrays from the two classes cannot be swapped for each
        // other.
        int[] directions = new int[TransactionDirection.values().length];
        try {
            directions[TransactionDirection.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[TransactionDirection.RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$transaction$TransactionDirection = directions;
        // Twelve types get the numbers 1 to 12 in listing order. For example, BUY, listed ninth,
        // holds 9, SWAP holds 11 and EXCHANGE holds 12, each in its own ordinal slot.
        int[] types = new int[TransactionType.values().length];
        try {
            types[TransactionType.DEPOSIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.TRANSFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.TRANSFER_INTERNAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.STAKE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.STAKING_REWARDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.CHALLENGE_REWARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.STAKING_AMOUNT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.UNSTAKE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.BUY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.SELL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.SWAP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.EXCHANGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Any TransactionType constant not listed above reads 0 from this table.
        $SwitchMap$com$venga$domain$enums$transaction$TransactionType = types;
    }
}
