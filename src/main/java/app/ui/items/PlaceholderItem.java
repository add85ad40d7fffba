/*
 * A list entry whose id and toString are both the fixed text PlaceholderItem. INSTANCE is the
 * shared copy.
 */
package app.ui.items;

public final class PlaceholderItem implements ListItem {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();

    @Override
    public final String getId() {
        return "PlaceholderItem";
    }

    @Override
    public final String toString() {
        return "PlaceholderItem";
    }

    @Override
    public final int hashCode() {
        return -1396435583;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PlaceholderItem counts as equal to any other, which fits the constant hashCode
        // above.
        if (!(obj instanceof PlaceholderItem)) {
            return false;
        }
        return true;
    }
}
