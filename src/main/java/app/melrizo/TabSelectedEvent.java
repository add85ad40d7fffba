/*
 * Wallet event carrying the index of a selected tab. Two events are equal exactly when their
 * indexes match, and the hash is derived from the same index.
 */
package app.melrizo;

import app.text.StringFormatter;

public final class TabSelectedEvent implements WalletEvent {

    public final int tabIndex;

    public TabSelectedEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabSelectedEvent)) {
            return false;
        }
        TabSelectedEvent tabSelectedEvent = (TabSelectedEvent) obj;
        return tabIndex == tabSelectedEvent.tabIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(tabIndex);
    }

    @Override
    public final String toString() {
        // Delegates formatting to StringFormatter.concatInt, passing the index together with a
        // prefix and a suffix.
        return StringFormatter.concatInt(tabIndex, "TabSelectedEvent(tabIndex=", ")");
    }
}
