/*
 * Staking event carrying whether auto-renewal is checked. It sits under BaseEvent rather than the
 * UI event type. Events with the same flag are equal and hash alike.
 */
package app.staking.ui;

import app.events.Formatting;

public final class AutoRenewalCheckChangedEvent implements StakingEvent {
    /**
     * This is the only field, so it alone decides equals, hashCode and the string form.
     */
    public final boolean isChecked;

    public AutoRenewalCheckChangedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoRenewalCheckChangedEvent)) {
            return false;
        }
        return this.isChecked == ((AutoRenewalCheckChangedEvent) obj).isChecked;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public String toString() {
        return Formatting.concatBoolean("AutoRenewalCheckChangedEvent(isChecked=", ")", this.isChecked);
    }
}
