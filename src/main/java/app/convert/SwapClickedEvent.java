/*
 * An event whose only state is isNavBarClick. equals compares that flag after the identity and
 * type checks, so two events built with the same flag count as equal in sets and maps. hashCode
 * agrees with equals through Boolean.hashCode, and toString prints the flag via
 * Formatting.concatBoolean.
 */
package app.convert;

import app.events.Formatting;

public final class SwapClickedEvent implements HomeEvent {
    public final boolean isNavBarClick;

    public SwapClickedEvent(boolean isNavBarClick) {
        this.isNavBarClick = isNavBarClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SwapClickedEvent) {
                SwapClickedEvent that = (SwapClickedEvent) other;
                if (this.isNavBarClick == that.isNavBarClick) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isNavBarClick);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("SwapClickedEvent(isNavBarClick=", ")", this.isNavBarClick);
    }
}
