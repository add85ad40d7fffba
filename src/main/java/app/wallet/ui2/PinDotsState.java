/*
 * Immutable state for a row of PIN dots. It stores only the active count, while toString and
 * hashCode treat the dot total as a fixed six.
 */
package app.wallet.ui2;

import app.text.StringFormatter;

public final class PinDotsState {

    public final int activeDotsCount;

    public PinDotsState(int activeDotsCount) {
        this.activeDotsCount = activeDotsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinDotsState)) {
            return false;
        }
        return activeDotsCount == ((PinDotsState) other).activeDotsCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the result is count*31+6. For example, 2
        // active dots give 2*31+6 = 68.
        int h = Integer.hashCode(activeDotsCount) * 31 + Integer.hashCode(6);
        return h;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(activeDotsCount, "PinDotsState(activeDotsCount=", ", dotsCount=6)");
    }
}
