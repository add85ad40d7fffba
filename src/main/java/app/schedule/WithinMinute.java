/*
 * ResponseTimeLabel for a single minute; its constructor arguments go straight to the superclass.
 */
package app.schedule;

import labels.ResponseTimeLabel;

public final class WithinMinute extends ResponseTimeLabel {
    public WithinMinute(int stringRes, int variant) {
        super(stringRes, variant);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two WithinMinute instances are equal whatever their constructor arguments, which
        // agrees with the constant hash of 1 and the fixed text.
        if (!(o instanceof WithinMinute)) {
            return false;
        }
        ((WithinMinute) o).getClass();
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WithinMinute(minute=1)";
    }
}
