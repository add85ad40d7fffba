/*
 * A mutable pair of sell and receive amounts, both starting at 0.0, compared by value.
 */
package exchange2;

public final class AmountState {
    public double receiveAmount = 0.0d;
    public double sellAmount = 0.0d;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmountState)) {
            return false;
        }
        AmountState amountState = (AmountState) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.sellAmount, amountState.sellAmount) != 0) {
            return false;
        }
        return Double.compare(this.receiveAmount, amountState.receiveAmount) == 0;
    }

    @Override
    public final int hashCode() {
        // Both fields are mutable, so the hash follows any later change to the amounts.
        return Double.hashCode(this.receiveAmount) + (Double.hashCode(this.sellAmount) * 31);
    }

    @Override
    public final String toString() {
        return "AmountStateEvent(sell=" + this.sellAmount + ", receive=" + this.receiveAmount + ")";
    }
}
