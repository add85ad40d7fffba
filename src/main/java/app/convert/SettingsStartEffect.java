/*
 * An effect carrying one focusOnNickname flag, with value equality. An instance equals itself or
 * another SettingsStartEffect with the same flag. It hashes with Boolean.hashCode and prints the
 * flag through Formatting.concatBoolean, between the class label and a closing parenthesis.
 */
package app.convert;

import app.events.Formatting;

public final class SettingsStartEffect implements Effect {
    public final boolean focusOnNickname;

    public SettingsStartEffect(boolean focusOnNickname) {
        this.focusOnNickname = focusOnNickname;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingsStartEffect) {
                SettingsStartEffect that = (SettingsStartEffect) other;
                if (this.focusOnNickname == that.focusOnNickname) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.focusOnNickname);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("SettingsStartEffect(focusOnNickname=", ")", this.focusOnNickname);
    }
}
