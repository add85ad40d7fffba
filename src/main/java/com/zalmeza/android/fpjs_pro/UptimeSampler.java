/*
 * Caches SystemClock.elapsedRealtime as an int in static fields. It reads the clock again only
 * when the call count is divisible by 5316785.
 */
package com.zalmeza.android.fpjs_pro;

import android.os.SystemClock;

public final class UptimeSampler extends Error {
    public static int callCount;
    public static int cachedValue;

    public UptimeSampler(String message, String description) {
        super(message, description);
    }

    // Refreshes the cached value only once every 5316785 calls
    public static int sampleUptime() {
        int count = callCount;
        // callCount rises by one on each call. Once it wraps past Integer.MAX_VALUE the remainder
        // can be negative, and a negative remainder still counts as nonzero, so the cache is
        // returned.
        int remainder = count % 5316785;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) SystemClock.elapsedRealtime();
    }
}
