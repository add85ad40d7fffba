/*
 * Stateless VpnEvent used through its shared instance. Equality is by type alone, so any two
 * instances are equal and share one constant hash.
 */
package app.sell.state;

public final class ITurnedVpnOffClickedEvent implements VpnEvent {
    public static final ITurnedVpnOffClickedEvent instance = new ITurnedVpnOffClickedEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ITurnedVpnOffClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2094875380;
    }

    @Override
    public final String toString() {
        return "ITurnedVpnOffClickedEvent";
    }
}
