/*
 * Fills two ordinal-indexed lookup tables at class load, one for HistoryPeriod and one for
 * TransactionStatus, giving switch statements case numbers that start at 1.
 */
package app.exchange8;

import com.jalronex.domain.enums.exchange.TransactionStatus;
import com.jalronex.domain.enums.history.HistoryPeriod;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class TransactionSwitchMaps {
  /**
   * DAY through FIVE_YEARS map to 1 through 5 in the order listed, so WEEK's slot holds 2.
   */
  public static final int[] $SwitchMap$com$venga$domain$enums$history$HistoryPeriod;
  /**
   * SUCCESS maps to 1 and ERROR to 2. Any other TransactionStatus slot stays 0 and matches no
   * case.
   */
  public static final int[] $SwitchMap$com$venga$domain$enums$exchange$TransactionStatus;

  static {
    int[] periods = new int[HistoryPeriod.values().length];
    // Each store is wrapped on its own, so a constant absent at runtime is skipped through
    // NoSuchFieldError without losing the rest.
    try {
      periods[HistoryPeriod.DAY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      periods[HistoryPeriod.WEEK.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      periods[HistoryPeriod.MONTH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      periods[HistoryPeriod.YEAR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      periods[HistoryPeriod.FIVE_YEARS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$venga$domain$enums$history$HistoryPeriod = periods;
    int[] statuses = new int[TransactionStatus.values().length];
    try {
      statuses[TransactionStatus.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      statuses[TransactionStatus.ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$venga$domain$enums$exchange$TransactionStatus = statuses;
  }
}
