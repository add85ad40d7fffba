/*
 * Biometrics event carrying the switch's isChecked state. It has the same shape as
 * BiometricSwitchChanged but a different type, and the instanceof check means the two never
 * compare equal. equals and hashCode use only isChecked.
 */
package app.settings.security;

import app.events.Formatting;

public final class BiometricsSwitchChangedEvent implements BiometricsEvent {
    public final boolean isChecked;

    public BiometricsSwitchChangedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BiometricsSwitchChangedEvent) && this.isChecked == ((BiometricsSwitchChangedEvent) obj).isChecked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        return Formatting.concatBoolean("BiometricsSwitchChangedEvent(isChecked=", ")", this.isChecked);
    }
}
