/*
 * An immutable UI event holding one boolean about the ElbeTra sort; equality, hash code and text
 * all depend on that flag alone, so any two instances with the same flag are interchangeable.
 */
package app.elbetra;

import app.events.Formatting;

import effects.UiEvent;

public final class BackClickedEffect implements UiEvent {
    public final boolean sortByElbeTraApplied;

    public BackClickedEffect(boolean sortByElbeTraApplied) {
        this.sortByElbeTraApplied = sortByElbeTraApplied;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity gives true at once; otherwise only another BackClickedEffect with the same flag
        // is equal, so null and other event types give false.
        if (this != o) {
            if (o instanceof BackClickedEffect) {
                BackClickedEffect other = (BackClickedEffect) o;
                if (this.sortByElbeTraApplied == other.sortByElbeTraApplied) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags give equal hashes (1231 for true, 1237 for false).
        return Boolean.hashCode(this.sortByElbeTraApplied);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("BackClickedEffect(isSortByElbeTraApplied=", ")", this.sortByElbeTraApplied);
    }
}
