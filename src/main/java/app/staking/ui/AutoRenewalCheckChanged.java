/*
 * Staking UI event recording the new state of the auto-renewal checkbox. Equality and hash both
 * come from that one boolean, so two events with the same state behave identically as map keys.
 */
package app.staking.ui;

import app.events.Formatting;

public final class AutoRenewalCheckChanged implements StakingUiEvent {
    public final boolean checked;

    public AutoRenewalCheckChanged(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoRenewalCheckChanged)) {
            return false;
        }
        return this.checked == ((AutoRenewalCheckChanged) obj).checked;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public String toString() {
        // Formatting is delegated to Formatting.concatBoolean, which receives the prefix, the
        // suffix and the flag.
        return Formatting.concatBoolean("AutoRenewalCheckChanged(checked=", ")", this.checked);
    }
}
