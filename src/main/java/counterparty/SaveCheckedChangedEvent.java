/*
 * Immutable transfer event carrying one checked flag, with value equality: two instances are equal
 * and hash alike exactly when their flags match. toString builds its text through
 * Formatting.concatBoolean from a fixed prefix, a suffix and the flag.
 */
package counterparty;

import app.events.Formatting;

public final class SaveCheckedChangedEvent implements TransferActionEvent {
    public final boolean isChecked;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null and events of other types, including IamCounterpartyEvent
        // with the same flag.
        if (!(other instanceof SaveCheckedChangedEvent)) {
            return false;
        }
        return this.isChecked == ((SaveCheckedChangedEvent) other).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("SaveCheckedChangedEvent(isChecked=", ")", this.isChecked);
    }

    public SaveCheckedChangedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
