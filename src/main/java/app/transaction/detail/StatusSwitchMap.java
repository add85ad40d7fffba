/*
 * Fills int tables once, when the class is first loaded: one for detail row types, one for
 * transaction types and one for currency direction. Each slot holds a case number starting at 1,
 * and a slot that is never written stays 0. Every store sits in its own try block, so a
 * NoSuchFieldError for one constant skips only that store and the rest still run.
 */
package app.transaction.detail;

import com.jalronex.domain.enums.currency.CurrencyDirection;
import com.jalronex.domain.enums.transaction.TransactionType;

// Ordinal lookup tables used by switch statements over detail rows and currency direction
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$transaction$detail$DetailRowType;
    public static final int[] $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection;

    static {
        // Row slots are written by fixed index from 0 to 22, each with its index plus one; for
        // example, rows[5] becomes 6. The array length comes from DetailRowType.values(), so the
        // table has one slot per declared row type.
        int[] rows = new int[DetailRowType.values().length];
        try {
            rows[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // In each of these blocks STATUS is read before the store, so if that constant cannot
            // be resolved, the block's store is skipped and its slot keeps 0.
            DetailRowType status = DetailRowType.STATUS;
            rows[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            DetailRowType status = DetailRowType.STATUS;
            rows[22] = 23;
        } catch (NoSuchFieldError e) {}
        // Transaction types are keyed by ordinal, so the numbering holds whatever order the enum
        // declares. BUY maps to 1 and SWAP to 8, while a type not listed here, such as
        // STAKING_REWARDS, reads 0.
        int[] types = new int[TransactionType.values().length];
        try {
            types[TransactionType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.EXCHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.DEPOSIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.TRANSFER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.TRANSFER_INTERNAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.STAKE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[TransactionType.SWAP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The row table is assigned to its field only after all 23 row stores have run.
        $SwitchMap$app$transaction$detail$DetailRowType = rows;
        // For currency direction, LTR's slot gets 1 and RTL's gets 2, so only those two constants
        // have numbered cases and any other constant reads 0.
        int[] currencyDirections = new int[CurrencyDirection.values().length];
        try {
            currencyDirections[CurrencyDirection.LTR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            currencyDirections[CurrencyDirection.RTL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection = currencyDirections;
    }
}
