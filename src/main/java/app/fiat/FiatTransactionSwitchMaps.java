/*
 * Builds lookup tables from enum ordinals to small case numbers, so switches over
 * FiatTransactionType and FiatTransactionStatus can branch on an int. Each array is sized to its
 * enum's values() length and filled once in the static initializer; slots for constants not listed
 * stay 0, which a switch treats as matching no case. Each assignment sits in its own try, so a
 * constant absent from the enum at run time raises NoSuchFieldError only for that entry and the
 * other entries are still filled.
 */
package app.fiat;

import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus;
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType;

public abstract class FiatTransactionSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionType;
    public static final int[] $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionStatus;

    static {
        // Example: if DEPOSIT had ordinal 1, typeMap[1] would become 2, so a switch's case 2 would
        // handle deposits.
        int[] typeMap = new int[FiatTransactionType.values().length];
        try {
            typeMap[FiatTransactionType.EXCHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.WITHDRAWAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.SWAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.BUY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.SELL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.INCOMING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[FiatTransactionType.OUTGOING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionType = typeMap;
        // Statuses get a separate array whose numbering restarts at 1, independent of the type
        // table.
        int[] statusMap = new int[FiatTransactionStatus.values().length];
        try {
            statusMap[FiatTransactionStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[FiatTransactionStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[FiatTransactionStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[FiatTransactionStatus.FILLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[FiatTransactionStatus.DECLINED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[FiatTransactionStatus.SEND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionStatus = statusMap;
    }
}
