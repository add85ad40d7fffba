package app.metadata;

public final class Constants {

    /**
     * A shared ConfirmEvent built with argument 6. Collector.EVENT uses 7.
     */
    public static final ConfirmEvent CONFIRM = new ConfirmEvent(6);
}
