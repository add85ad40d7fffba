/*
 * Lookup table from SortingOption ordinals to the numbers 1 to 9, built once when the class
 * initialises.
 */
package app.ui.exchange;

import com.jalronex.domain.entities.data.sorting.SortingOption;

public abstract class SortingOptionIndex {
  // Maps each sorting option's ordinal to its switch case index.
  public static final int[] $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption;

  static {
    // The array is sized by the enum's constant count at run time, so any constant not assigned
    // below keeps 0.
    int[] map = new int[SortingOption.values().length];
    // Each assignment has its own NoSuchFieldError handler, so a constant missing at run time
    // leaves its entry 0 while the rest still fill. For example, ALPHABETICALLY_Z_TO_A's ordinal
    // slot holds 2.
    try {
      map[SortingOption.ALPHABETICALLY_A_TO_Z.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.ALPHABETICALLY_Z_TO_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.PRICE_HIGHEST_TO_LOWEST.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.PRICE_LOWEST_TO_HIGHEST.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.VALUE_LOWEST_TO_HIGHEST.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.VALUE_HIGHEST_TO_LOWEST.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[SortingOption.TRADE_ONLY_FIRST.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$venga$domain$entities$data$sorting$SortingOption = map;
  }
}
