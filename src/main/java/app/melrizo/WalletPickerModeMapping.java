/*
 * Builds, once at class load, a table mapping each WalletPickerMode ordinal to a small case
 * number, so code can switch on those numbers.
 */
package app.melrizo;

import com.jalronex.domain.enums.wallet.WalletPickerMode;

// Ordinal lookup table for switches over WalletPickerMode.
public abstract class WalletPickerModeMapping {

    public static final int[] $SwitchMap$com$venga$domain$enums$wallet$WalletPickerMode;

    static {
        // The table is sized by the enum's constant count at run time, and slots not set below
        // stay 0. SEND, DEPOSIT_DASHBOARD and DEPOSIT_WALLETS get 1, 2 and 3, and any other mode
        // reads 0. Each try catches NoSuchFieldError, so a constant absent at run time leaves its
        // slot 0 instead of failing class loading.
        int[] is = new int[WalletPickerMode.values().length];
        try {
            is[WalletPickerMode.SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WalletPickerMode.DEPOSIT_DASHBOARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WalletPickerMode.DEPOSIT_WALLETS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$wallet$WalletPickerMode = is;
    }
}
