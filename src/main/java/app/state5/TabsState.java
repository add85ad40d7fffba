/*
 * List item that records which tab is selected. equals folds the type check and the flag
 * comparison into one expression, so a null or non-TabsState argument yields false, and equal
 * items share the flag's hash.
 */
package app.state5;

import app.events.Formatting;

/**
 * Tabs screen.
 *
 * @param isBalanceSelected True if balances selected.
 */
public final class TabsState implements ListItem {
    public final boolean isBalanceSelected;

    public TabsState(boolean isBalanceSelected) {
        this.isBalanceSelected = isBalanceSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof TabsState) && isBalanceSelected == ((TabsState) o).isBalanceSelected;

    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isBalanceSelected);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("Tabs(isBalanceSelected=", ")", isBalanceSelected);
    }
}
