/*
 * Event that carries the new hide-zero-balances choice, with value equality on that single flag,
 * so two events with the same choice compare equal and hash alike.
 */
package app.ui.exchange;

import app.events.Formatting;

import com.jalronex.application.ui.base.events.BaseEvent;

public final class HideZeroBalanceChangedEvent implements BaseEvent {
  public final boolean isHidden;

  public HideZeroBalanceChangedEvent(boolean isHidden) {
    this.isHidden = isHidden;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HideZeroBalanceChangedEvent)) {
      return false;
    }
    HideZeroBalanceChangedEvent event = (HideZeroBalanceChangedEvent) obj;
    return isHidden == event.isHidden;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(isHidden);
  }

  /**
   * Passes a prefix, a closing parenthesis and the flag to Formatting.concatBoolean.
   */
  @Override
  public String toString() {
    return Formatting.concatBoolean(
        "HideZeroBalanceChangedEvent(isHidden=", ")", isHidden);
  }
}
