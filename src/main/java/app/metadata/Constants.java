package app.metadata;

public final class Constants {

    /**
     * A shared ConfirmEvent built with argument 6. Collector.EVENT uses 7.
     */
    public static final ConfirmEvent CONFIRM = new ConfirmEvent(6);

    /** Throws IllegalArgumentException unless value is positive (Helpers.requireAllPositive checks five). */
    public static void requirePositive(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("Expected a positive value, got " + value);
        }
    }
}
