/*
 * Immutable event carrying one checked flag for a consent toggle. Equality and hashing go by that
 * flag alone, so two events with the same flag compare equal and hash alike.
 */
package app.password;

import androidx.annotation.NonNull;
import app.events.Formatting;

public final class ConsentCheckedChangeEvent implements ConsentChangeEvent {

    public final boolean checked;

    public ConsentCheckedChangeEvent(final boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        // instanceof also returns false for null, and the class is final, so no subclass instance
        // can pass.
        if (!(object instanceof ConsentCheckedChangeEvent)) {
            return false;
        }

        return checked == ((ConsentCheckedChangeEvent) object).checked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(checked);
    }

    @NonNull
    @Override
    public final String toString() {
        return Formatting.concatBoolean("ConsentsCheckedChangeEvent(isChecked=", ")", checked);
    }
}
