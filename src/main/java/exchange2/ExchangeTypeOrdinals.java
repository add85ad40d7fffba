package exchange2;

import com.jalronex.domain.enums.exchange.ExchangeType;

/**
 * Maps ExchangeType ordinals to case numbers 1 to 7 in this order: BUY, SELL, SWAP, EXCHANGE,
 * BUY_CRYPTO, BUY_CRYPTO_REVIEW, SELL_CRYPTO.
 */
public abstract class ExchangeTypeOrdinals {
    public static final int[] $SwitchMap$com$venga$domain$enums$exchange$ExchangeType;

    static {
        // Slots not assigned stay 0; SELL_CRYPTO is 7 here but 3 in ExchangeTypeIndex, so the
        // tables are not interchangeable.
        int[] iArr = new int[ExchangeType.values().length];
        try {
            // Each entry is guarded on its own, so one missing constant does not stop the rest.
            iArr[ExchangeType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ExchangeType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ExchangeType.SWAP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ExchangeType.EXCHANGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ExchangeType.BUY_CRYPTO.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ExchangeType.BUY_CRYPTO_REVIEW.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ExchangeType.SELL_CRYPTO.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$venga$domain$enums$exchange$ExchangeType = iArr;
    }
}
