package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A [Future] that also supports registering a completion listener.
 */
public interface ListenableFuture extends Future {
    /**
     * Registers a listener to run on the given executor on completion.
     */
    public void addListener(Runnable listener, Executor executor);
}
