/*
 * Stateless wallet event with a shared singleton. Every instance equals every other, so a freshly
 * built one and INSTANCE compare equal.
 */
package app.melrizo;

public final class StartTioEvent implements WalletEvent {

    public static final StartTioEvent INSTANCE = new StartTioEvent();

    public StartTioEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartTioEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps the hash consistent with equals, since all instances are equal to
        // each other.
        return -1659547533;
    }

    @Override
    public final String toString() {
        return "StartTioEvent";
    }
}
