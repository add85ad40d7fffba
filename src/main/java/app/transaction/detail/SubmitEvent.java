/*
 * Represents a submit form event as one shared INSTANCE with value-style equality.
 */
package app.transaction.detail;

public final class SubmitEvent implements FormEvent {
    public static final SubmitEvent INSTANCE = new SubmitEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof SubmitEvent) && true) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats every SubmitEvent as
        // equal.
        return 1382800923;
    }

    @Override
    public final String toString() {
        return "SubmitEvent";
    }
}
