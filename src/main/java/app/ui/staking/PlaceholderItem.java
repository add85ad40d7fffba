/*
 * Stateless list entry used as a singleton. Its id and its toString are the same fixed text, every
 * PlaceholderItem equals every other, and hashCode is a constant, so any two placeholders count as
 * one item by id and by equality.
 */
package app.ui.staking;

public final class PlaceholderItem implements ListItem {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceholderItem)) {
            return false;
        }
        return true;
    }

    @Override // app.ui.staking.ListItem
    public final String getId() {
        return "PlaceholderItem";
    }

    @Override
    public final int hashCode() {
        return -494213430;
    }

    @Override
    public final String toString() {
        return "PlaceholderItem";
    }
}
