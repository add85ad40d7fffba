/*
 * Maps ExchangeType ordinals to switch case numbers 1 to 7 in this order: BUY, SELL, SELL_CRYPTO,
 * SWAP, EXCHANGE, BUY_CRYPTO, BUY_CRYPTO_REVIEW.
 */
package exchange2;

import com.jalronex.domain.enums.exchange.ExchangeType;

public abstract class ExchangeTypeIndex {
    public static final int[] $SwitchMap$com$venga$domain$enums$exchange$ExchangeType;

    static {
        // The array is sized by the enum's constant count at run time, and any slot not assigned
        // below stays 0.
        int[] iArr = new int[ExchangeType.values().length];
        try {
            // Each assignment catches NoSuchFieldError, so a constant missing from the runtime
            // enum leaves its slot at 0 instead of failing class initialization.
            iArr[ExchangeType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ExchangeType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ExchangeType.SELL_CRYPTO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ExchangeType.SWAP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ExchangeType.EXCHANGE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ExchangeType.BUY_CRYPTO.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ExchangeType.BUY_CRYPTO_REVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$venga$domain$enums$exchange$ExchangeType = iArr;
    }
}
