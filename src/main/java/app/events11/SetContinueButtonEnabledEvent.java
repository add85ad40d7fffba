/*
 * Event with no fields, so any two instances are equal and all share one hash code.
 */
package app.events11;

public final class SetContinueButtonEnabledEvent implements ContinueButtonEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetContinueButtonEnabledEvent)) {
            return false;
        }
        ((SetContinueButtonEnabledEvent) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Hashes the constant false, in line with the value=false that toString prints.
        result = Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "SetContinueButtonIsEnabledEvent(value=false)";
    }
}
