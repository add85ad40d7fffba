package app.util;

import java.io.Closeable;

/**
 * A [Closeable] that does nothing.
 */
public final class NoOpCloseable implements Closeable {
    /**
     * Shared instance; close has no effect, so repeated calls are harmless.
     */
    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
