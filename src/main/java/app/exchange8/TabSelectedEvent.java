/*
 * Immutable event that carries the id of a selected tab and is compared and hashed by that id
 * alone.
 */
package app.exchange8;

import app.text.StringFormatter;

public final class TabSelectedEvent implements ExchangeEvent {
  public final int tabId;

  public TabSelectedEvent(int tabId) {
    this.tabId = tabId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TabSelectedEvent)) return false;
    TabSelectedEvent other1 = (TabSelectedEvent) other;
    return tabId == other1.tabId;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(tabId);
  }

  @Override
  public final String toString() {
    // Delegates to StringFormatter.formatInt with the id, the class-name prefix and the closing
    // parenthesis.
    return StringFormatter.formatInt(tabId, "TabSelectedEvent(tabId=", ")");
  }
}
