package app.state4;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts as false. compareAndSet(false, true) lets only one caller flip it.
 */
public final class ClosedFlag {
    public final AtomicBoolean closed = new AtomicBoolean(false);
}
