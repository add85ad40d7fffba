package app.util.callback;

/**
 * Implementations receive each Payload through deliver; finish2 takes no arguments.
 */
public interface Callback {

    void deliver(Payload payload);

    void finish2();

    /** The staked-details screen's name for deliver. */
    default void emit(Payload payload) {
        deliver(payload);
    }

}
