/*
 * Caches SystemClock.elapsedRealtime, milliseconds since boot, as an int. It refreshes only when
 * the static call count is a multiple of 8378099.
 */
package com.zalmeza.android.fpjs_pro;

import android.os.SystemClock;

public final class RealtimeSampler extends Error {
    public static int callCount;
    public static int cachedValue;

    public RealtimeSampler(String message, String description) {
        super(message, description);
    }

    // Refreshes the cached value only once every 8378099 calls
    public static int sampleRealtime() {
        int count = callCount;
        int remainder = count % 8378099;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // The long is truncated, so after about 24.8 days since boot the int value wraps negative.
        return cachedValue = (int) SystemClock.elapsedRealtime();
    }
}
