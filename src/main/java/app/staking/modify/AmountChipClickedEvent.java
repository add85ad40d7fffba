/*
 * Immutable AmountChipEvent carrying one percentage float, with equality, hashing and text all
 * derived from that value alone.
 */
package app.staking.modify;

public final class AmountChipClickedEvent
implements AmountChipEvent {
    public final float percentValue;

    public AmountChipClickedEvent(float percentValue) {
        this.percentValue = percentValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            // Float.compare, not ==, is used, so two NaN values compare equal while 0.0f and -0.0f
            // do not, in line with Float.hashCode.
            if (object instanceof AmountChipClickedEvent && Float.compare(this.percentValue, ((AmountChipClickedEvent)(object = (AmountChipClickedEvent)object)).percentValue) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percentValue);
    }

    @Override
    public String toString() {
        return "AmountChipClickedEvent(percentValue=" + this.percentValue + ")";
    }
}
