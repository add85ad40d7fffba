/*
 * UI event holding the tcVisible flag. It compares and hashes by that flag alone, so
 * ResetAction(true) equals any other ResetAction(true) and never equals ResetAction(false). A null
 * argument fails the instanceof check and yields false.
 */
package app.ui.termsconditions;

import app.events.Formatting;
import effects.UiEvent;

/**
 * Resets state.
 * @param tcVisible Whether terms and conditions are visible.
 */
public final class ResetAction implements UiEvent {

    public final boolean tcVisible;

    public ResetAction(boolean tcVisible) {
        this.tcVisible = tcVisible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ResetAction))
            return false;
        ResetAction resetAction = (ResetAction) o;
        return this.tcVisible == resetAction.tcVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.tcVisible);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("Reset(tcVisible=", ")", tcVisible);
    }
}
