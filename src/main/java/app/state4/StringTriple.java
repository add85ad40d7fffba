package app.state4;

/**
 * Mutable holder of three strings. All stay null until assigned.
 */
public final class StringTriple {
    public String first;
    public String second;
    public String third;

    /** The user uuid of the sign-in (third), which the consents fall back to. */
    public String getUuid() {
        return third;
    }
}
