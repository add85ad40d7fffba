/*
 * Sorting-screen state holding only whether the hide-zero-balances option is checked, compared and
 * hashed by that one flag.
 */
package app.ui.exchange;

import app.state.BaseState;
import app.events.Formatting;

public final class WalletSortingState extends BaseState {
  public final boolean hideZeroBalancesChecked;

  public WalletSortingState(boolean hideZeroBalancesChecked) {
    this.hideZeroBalancesChecked = hideZeroBalancesChecked;
  }

  /**
   * Equality ignores identity and looks only at the flag, so two separate states with the same
   * value compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WalletSortingState)) {
      return false;
    }
    WalletSortingState state = (WalletSortingState) obj;
    return hideZeroBalancesChecked == state.hideZeroBalancesChecked;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(hideZeroBalancesChecked);
  }

  @Override
  public String toString() {
    return Formatting.concatBoolean(
        "WalletSortingState(hideZeroBalancesChecked=", ")", hideZeroBalancesChecked);
  }
}
