/*
 * Immutable list item carrying one expanded flag, with value equality on that flag.
 */
package app.welrazo;

import app.events.Formatting;

public final class ShowMoreItem implements ExpandableItem {
    public final boolean expanded;

    public ShowMoreItem(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowMoreItem)) return false;
        ShowMoreItem that = (ShowMoreItem) other;
        // Identity is not required: two items with the same flag are equal, and hashCode hashes
        // only that flag to match.
        return this.expanded == that.expanded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.expanded);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("ShowMoreItem(isExpanded=", ")", this.expanded);
    }
}
