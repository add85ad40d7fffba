package app.state4;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts as false. compareAndSet(false, true) lets only one caller flip it.
 */
public final class ClosedFlag {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /** The wallet screen's name for the flag: the previous network fee warning was confirmed. */
    public final AtomicBoolean getPreviousNetworkFeeConfirmed() {
        return closed;
    }
}
