/*
 * Singleton effect with no data. Every instance equals any other of its class and all of them hash
 * to one constant, so the shared INSTANCE is all callers need.
 */
package app.challenges;

public final class TurnOnNotificationEffect implements ChallengeEffect {
    public static final TurnOnNotificationEffect INSTANCE;

    static {
        TurnOnNotificationEffect turnOnNotificationEffect = new TurnOnNotificationEffect();
        INSTANCE = turnOnNotificationEffect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return !(obj instanceof TurnOnNotificationEffect) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1464555491;
    }

    @Override
    public final String toString() {
        // Reports the label TurnOnNotificationClickedEffect, not the class's simple name.
        return "TurnOnNotificationClickedEffect";
    }
}
