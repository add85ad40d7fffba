/*
 * Switch event carrying the new isChecked state, typed as a BiometricsSwitchEvent. Equality and
 * hash depend only on isChecked, so two events with the same state are equal; toString passes the
 * class prefix and the flag to Formatting.concatBoolean.
 */
package app.settings.security;

import app.events.Formatting;

public final class BiometricSwitchChanged implements BiometricsSwitchEvent {
    public final boolean isChecked;

    public BiometricSwitchChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BiometricSwitchChanged) && this.isChecked == ((BiometricSwitchChanged) obj).isChecked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        return Formatting.concatBoolean("BiometricSwitchChanged(isChecked=", ")", this.isChecked);
    }
}
