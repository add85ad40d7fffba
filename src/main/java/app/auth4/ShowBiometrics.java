/*
 * A navigation event that asks for biometrics to be shown. It carries whether the option is
 * already checked in settings. Equality and hashing depend only on that flag.
 */
package app.auth4;

import app.events.Formatting;

public final class ShowBiometrics implements AuthNavEvent {
    public final boolean isCheckedInSettings;

    public ShowBiometrics(boolean isCheckedInSettings) {
        this.isCheckedInSettings = isCheckedInSettings;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two events are equal exactly when their flags match, whichever instances they are.
            return (obj instanceof ShowBiometrics) && this.isCheckedInSettings == ((ShowBiometrics) obj).isCheckedInSettings;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isCheckedInSettings);
    }

    public final String toString() {
        // The text is built from the fixed prefix, the flag value and the closing parenthesis.
        return Formatting.concatBoolean("ShowBiometrics(isCheckedInSettings=", ")", this.isCheckedInSettings);
    }
}
