/*
 * Caches a CPU-time reading in static fields and returns it to every caller, reading the clock
 * again only on some calls.
 */
package com.zalmeza.android.fpjs_pro;

public final class CpuTimeSampler extends Error {
    public static int callCount;
    public static int cachedValue;

    public CpuTimeSampler(String message, String description) {
        super(message, description);
    }

    // Refreshes the cached value only once every 5918539 calls
    public static int sampleCpuTime() {
        int count = callCount;
        // The first call has count 0, so it reads the clock; calls 1 to 5918538 get the cache, and
        // call 5918539 reads again.
        int remainder = count % 5918539;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // getElapsedCpuTime returns a long of milliseconds, which the cast cuts down to int.
        return cachedValue = (int) android.os.Process.getElapsedCpuTime();
    }
}
