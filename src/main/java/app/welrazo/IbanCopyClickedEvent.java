/*
 * Stateless wallet event exposed as one shared INSTANCE; equals, hashCode and toString make any
 * two instances interchangeable.
 */
package app.welrazo;

public final class IbanCopyClickedEvent implements WalletEvent {
    public static final IbanCopyClickedEvent INSTANCE = new IbanCopyClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IbanCopyClickedEvent)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals being true for every instance.
        return 1282286525;
    }

    @Override
    public final String toString() {
        return "IbanCopyClickedEvent";
    }
}
