/*
 * Builds two int arrays indexed by enum ordinal, once at class load. The direction table marks
 * RECEIVED with 1 and leaves every other direction at 0. The type table numbers nine types from 1
 * for UNKNOWN to 9 for SWAP. A switch reads table[value.ordinal()] and branches on that number.
 */
package app.mapping2;

import com.jalronex.domain.enums.fait.transaction.FiatTransactionType;
import com.jalronex.domain.enums.transaction.FiatTransactionDirection;

// Ordinal lookup tables for switches over the fiat transaction enums.
public abstract class FiatTransactionMaps {
    public static final int[] $SwitchMap$com$venga$domain$enums$transaction$FiatTransactionDirection;
    public static final int[] $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionType;

    static {
        int[] directions = new int[FiatTransactionDirection.values().length];
        // Each store sits in its own try. A constant missing from the enum at run time then raises
        // a NoSuchFieldError that is swallowed, leaving that slot 0 while the other slots are
        // still filled.
        try {
            directions[FiatTransactionDirection.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$transaction$FiatTransactionDirection = directions;
        // The array is sized from values().length so every ordinal has a slot, and any type not
        // listed below maps to 0, the default case.
        int[] types = new int[FiatTransactionType.values().length];
        try {
            types[FiatTransactionType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.BUY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.INCOMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.OUTGOING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.EXCHANGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.WITHDRAWAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.SELL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[FiatTransactionType.SWAP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$fait$transaction$FiatTransactionType = types;
    }
}
