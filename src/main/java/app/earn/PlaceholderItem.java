/*
 * Stateless Item used through the shared INSTANCE; getId returns the fixed "PlaceholderItem"
 * string, so any two placeholders share one id, and equals treats every PlaceholderItem as equal.
 */
package app.earn;

public final class PlaceholderItem implements Item {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderItem)) {
            return false;
        }
        return true;
    }

    @Override // app.earn.Item
    public final String getId() {
        return "PlaceholderItem";
    }

    public final int hashCode() {
        return 839914715;
    }

    public final String toString() {
        return "PlaceholderItem";
    }
}
