/*
 * Turns a SafeResult into its value, or records an Err and signals failure with the shared
 * UnavailableException instance. It also offers a static heap-size probe that reads the runtime
 * only once in every 9294541 calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class ResultUnwrapper2 {
    public static int counter;
    public static int cachedMemory;
    /**
     * Set by unwrap just before it throws, so a catcher can read which error caused the failure;
     * each failure overwrites the previous one.
     */
    public Err pendingFailure;

    public ResultUnwrapper2() {}

    // Refreshes the cached heap size only once every 9294541 calls.
    public static int tickMemory() {
        int count = counter;
        int remainder = count % 9294541;
        counter = count + 1;
        if (remainder != 0) {
            return cachedMemory;
        }
        // totalMemory returns a long, so the int cast wraps for heaps of 2 GiB or more.
        return cachedMemory = (int) Runtime.getRuntime().totalMemory();
    }

    public final Object unwrap(SafeResult result) {
        try {
            if (result instanceof Ok) {
                return ((Ok) result).getValue();
            }
            if (result instanceof Err) {
                pendingFailure = (Err) result;
                // The thrown instance is always the same, so the error detail is available only
                // through pendingFailure.
                throw UnavailableException.INSTANCE;
            }
            // Raised for any SafeResult subtype other than the two handled above.
            throw new NoWhenBranchMatchedException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ResultUnwrapper2(int i) {}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
