/*
 * Value-style event carrying a single percentage float, with equality, hashing and text derived
 * from that one field.
 */
package app.staking.modify;

public final class AmountChipClicked
implements ConfirmEvent2 {
    public final float percentValue;

    public AmountChipClicked(float percentValue) {
        this.percentValue = percentValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f unequal, matching
            // Float.hashCode, so equal events always hash alike.
            if (object instanceof AmountChipClicked && Float.compare(this.percentValue, ((AmountChipClicked)(object = (AmountChipClicked)object)).percentValue) == 0) {
                return true;
            }
        } else return true;
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.percentValue);
    }

    @Override
    public String toString() {
        return "AmountChipClicked(percentValue=" + this.percentValue + ")";
    }
}
