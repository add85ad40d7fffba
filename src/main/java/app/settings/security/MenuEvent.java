/*
 * Biometrics event carrying whether biometrics are available. equals checks the type and the
 * single flag, and hashCode is that flag's hash, so events with equal flags are equal; toString
 * formats it via Formatting.concatBoolean.
 */
package app.settings.security;

import app.events.Formatting;

public final class MenuEvent implements BiometricsEvent {
    public final boolean isBiometricsAvailable;

    public MenuEvent(boolean isBiometricsAvailable) {
        this.isBiometricsAvailable = isBiometricsAvailable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MenuEvent) && this.isBiometricsAvailable == ((MenuEvent) obj).isBiometricsAvailable;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isBiometricsAvailable);
    }

    public final String toString() {
        return Formatting.concatBoolean("MenuEvent(isBiometricsAvailable=", ")", this.isBiometricsAvailable);
    }
}
