/*
 * Value-style ResponseTimeLabel holding an upper bound in minutes. It passes a fixed constant and
 * 3 to the superclass, and its equality, hash and text depend only on upperMinutes.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class AboutMinutes extends ResponseTimeLabel {
    public final int upperMinutes;

    public AboutMinutes(int upperMinutes) {
        super(2131888521, 3);
        this.upperMinutes = upperMinutes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutMinutes)) {
            return false;
        }
        return this.upperMinutes == ((AboutMinutes) o).upperMinutes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so upperMinutes 15 hashes to 15, which keeps
        // the hash consistent with equals.
        return Integer.hashCode(this.upperMinutes);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("AboutMinutes(upperMinutes="), this.upperMinutes, ')');
    }
}
