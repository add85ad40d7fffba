/*
 * Value event carrying one click index. Equality and hash code depend only on that index, so two
 * instances with equal indexes act as the same key.
 */
package app.hunt.events;

import app.melrizo.TioEvent;
import app.text.StringFormatter;

public final class TioClicked implements TioEvent {
    public final int index;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TioClicked) {
            // Any other TioEvent type is never equal to this one, even with the same index.
            return this.index == ((TioClicked) obj).index;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.index, "TioClicked(index=", ")");
    }

    public TioClicked(int index) {
        this.index = index;
    }
}
