package app.state3;

/**
 * Two opaque sentinel values.
 */
public final class ModeOption {
    /**
     * Only identity tells the two apart, because equals is not overridden.
     */
    public static final ModeOption FIRST = new ModeOption();
    public static final ModeOption SECOND = new ModeOption();
}
