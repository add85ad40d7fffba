/*
 * Immutable screen state holding one checkbox flag. Equality, hashing and the text form all depend
 * only on that flag.
 */
package app.iban.info;

import app.events.Formatting;
import app.state.BaseState;

public final class IbanInfoState extends BaseState {
    public final boolean isChecked;

    public IbanInfoState(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IbanInfoState)) {
            return false;
        }
        IbanInfoState ibanInfoState = (IbanInfoState) obj;
        // Any two states with the same flag are equal, whatever their identity.
        return this.isChecked == ibanInfoState.isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("IbanInfoState(isChecked=", ")", this.isChecked);
    }
}
