/*
 * Immutable event that carries the new checked state of a favorite toggle. It has value equality,
 * so two events with the same flag compare equal and hash alike.
 */
package app.exchange8;

import app.events.Formatting;

public final class FavoriteCheckedChangeEvent implements ExchangeEvent {
  public final boolean isChecked;

  public FavoriteCheckedChangeEvent(boolean isChecked) {
    this.isChecked = isChecked;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FavoriteCheckedChangeEvent)) return false;
    FavoriteCheckedChangeEvent other1 = (FavoriteCheckedChangeEvent) other;
    return isChecked == other1.isChecked;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(isChecked);
  }

  @Override
  public final String toString() {
    // The text is built by Formatting.formatBoolean from the class-name prefix, the closing
    // parenthesis and the flag.
    return Formatting.formatBoolean("FavoriteCheckedChangeEvent(isChecked=", ")", isChecked);
  }
}
