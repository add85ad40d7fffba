/*
 * Stateless singleton HeaderEvent. equals accepts any SubmitHeaderEvent, hashCode returns a fixed
 * constant, and toString returns the class name.
 */
package app.staking.ui2;

public final class SubmitHeaderEvent implements HeaderEvent {
    public static final SubmitHeaderEvent INSTANCE = new SubmitHeaderEvent();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SubmitHeaderEvent) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant is consistent with equals, since every instance compares equal.
        return -1400363899;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SubmitHeaderEvent";
    }
}
