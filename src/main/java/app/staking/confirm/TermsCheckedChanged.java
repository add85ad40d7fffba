/*
 * Immutable event carrying the terms checkbox state. Equality and hashCode depend only on
 * isChecked, so two events with the same value are interchangeable as keys.
 */
package app.staking.confirm;

import app.events.Formatting;

public final class TermsCheckedChanged implements TermsEvent {
    public final boolean isChecked;

    public TermsCheckedChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsCheckedChanged)) {
            return false;
        }
        return this.isChecked == ((TermsCheckedChanged) obj).isChecked;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        return Formatting.concatBoolean("TermsCheckedChangedEvent(isChecked=", ")", this.isChecked);
    }
}
