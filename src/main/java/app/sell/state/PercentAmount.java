/*
 * Field-less AmountDiff that always stands for the value 100. Every instance is equal to every
 * other, hashes as Integer.hashCode(100), and prints as Percent(value=100).
 */
package app.sell.state;

public final class PercentAmount implements AmountDiff {

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PercentAmount)) return false;
        ((PercentAmount) object).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(100);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Percent(");
        sb.append("value=100");
        sb.append(")");
        return sb.toString();
    }
}
