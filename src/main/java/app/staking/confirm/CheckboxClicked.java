/*
 * Immutable event holding one checkbox state. Two instances are equal exactly when their isChecked
 * values match, and hashCode follows the same value.
 */
package app.staking.confirm;

import app.events.Formatting;

public final class CheckboxClicked implements CheckboxEvent {
    public final boolean isChecked;

    public CheckboxClicked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxClicked)) {
            return false;
        }
        return this.isChecked == ((CheckboxClicked) obj).isChecked;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        return Formatting.concatBoolean("CheckboxClicked(isChecked=", ")", this.isChecked);
    }
}
