package checks;

/** The argument checks of the velocity tracker ({@code app.velocity.VelocityTracker2}). */
public final class ComposeAssertions {
    private ComposeAssertions() {
    }

    /** A wrong argument: throws IllegalArgumentException with {@code message}. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
