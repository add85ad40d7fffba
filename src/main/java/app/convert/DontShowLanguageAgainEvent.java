/*
 * A home event carrying a single checkbox flag, with value equality: two instances are equal
 * exactly when isChecked matches. The hash comes from Boolean.hashCode, which gives 1231 for true
 * and 1237 for false.
 */
package app.convert;

import app.events.Formatting;

public final class DontShowLanguageAgainEvent implements HomeEvent {
    public final boolean isChecked;

    public DontShowLanguageAgainEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DontShowLanguageAgainEvent)) {
            return false;
        }
        DontShowLanguageAgainEvent that = (DontShowLanguageAgainEvent) other;
        return this.isChecked == that.isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("DontShowLanguageSelectAgainCheckedEvent(isChecked=", ")", this.isChecked);
    }
}
