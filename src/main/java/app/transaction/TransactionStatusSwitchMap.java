/*
 * Table from TransactionStatus ordinals to case numbers 1 to 11, in the listed order from PENDING
 * to IN_PROGRESS, for switches over a status. Constants not listed keep 0.
 */
package app.transaction;

import com.jalronex.domain.enums.transaction.TransactionStatus;

public abstract class TransactionStatusSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$TransactionStatus;

    static {
        // Sized by values().length, so every ordinal, listed or not, falls inside the array.
        int[] map = new int[TransactionStatus.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            map[TransactionStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.AML_FROZEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.AML_AWAITING_SELF_HOSTED_WALLET_SIGNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.AML_AWAITING_USER_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.AML_AWAITING_USER_LIVENESS_CHECK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.DONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.CANCELED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.DECLINED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.EMAIL_CONFIRMATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStatus.IN_PROGRESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$transaction$TransactionStatus = map;
    }
}
