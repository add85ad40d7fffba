/*
 * Builds a lookup table once, at class load, from ExchangeType ordinals to the numbers 1 to 7 that
 * switch statements branch on.
 */
package app.exchange8;

import com.jalronex.domain.enums.exchange.ExchangeType;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class ExchangeTypeSwitchMap {
  /**
   * Indexed by ordinal: for example, BUY_CRYPTO's slot holds 5, while a slot left at 0 matches no
   * case.
   */
  public static final int[] $SwitchMap$com$venga$domain$enums$exchange$ExchangeType;

  static {
    int[] types = new int[ExchangeType.values().length];
    // Each store is guarded on its own, so a constant missing from the runtime enum raises
    // NoSuchFieldError and is skipped, and the other entries are still filled.
    try {
      types[ExchangeType.BUY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.SELL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.SWAP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.EXCHANGE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.BUY_CRYPTO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.SELL_CRYPTO.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      types[ExchangeType.BUY_CRYPTO_REVIEW.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$venga$domain$enums$exchange$ExchangeType = types;
  }
}
