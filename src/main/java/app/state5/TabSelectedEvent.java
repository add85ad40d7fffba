/*
 * Immutable transaction event holding one flag that is true when the balance tab is chosen.
 * Equality and hash depend only on that flag, so two events with the same value are
 * interchangeable, and null or another type compares unequal.
 */
package app.state5;

import app.events.Formatting;

/**
 * Balance tab (or transactions) is selected.
 *
 * @param isBalance True if balances selected.
 */
public final class TabSelectedEvent implements TransactionEvent {
    public final boolean isBalance;

    public TabSelectedEvent(boolean isBalance) {
        this.isBalance = isBalance;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabSelectedEvent)) {
            return false;
        }
        return isBalance == ((TabSelectedEvent) o).isBalance;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isBalance);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("TabSelectedEvent(isBalance=", ")", isBalance);
    }
}
