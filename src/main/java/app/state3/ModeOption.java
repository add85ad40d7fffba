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

    /** The store's first dispatch (createStore's), the reducer's cue to give its starting state. */
    public static final ModeOption INIT = FIRST;
}
