/*
 * Caches the runtime's total heap size as an int. It reads the size again on the first call and on
 * every 6417894th call after that.
 */
package com.zalmeza.android.fpjs_pro;

public final class MemorySampler extends Error {
    public static int callCount;
    public static int cachedValue;

    public MemorySampler(String message, String description) {
        super(message, description);
    }

    // Refreshes the cached value only once every 6417894 calls
    public static int sampleMemory() {
        int count = callCount;
        int remainder = count % 6417894;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // A total memory above Integer.MAX_VALUE bytes wraps when it is cast to int.
        return cachedValue = (int) Runtime.getRuntime().totalMemory();
    }
}
