/*
 * BaseEvent carrying one checked flag. Equality and hashing depend on isChecked alone, and
 * toString builds its text through Formatting.formatBoolean with a DontShowCheckedChangedEvent
 * prefix.
 */
package app.ui.transaction;

import app.events.Formatting;

import com.jalronex.application.ui.base.events.BaseEvent;

public final class CheckedChangedEvent implements BaseEvent {
    public final boolean isChecked;

    public CheckedChangedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckedChangedEvent)) {
            return false;
        }
        return this.isChecked == ((CheckedChangedEvent) obj).isChecked;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        return Formatting.formatBoolean("DontShowCheckedChangedEvent(isChecked=", ")", this.isChecked);
    }
}
