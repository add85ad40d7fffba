/*
 * Caches the int returned by com.appsflyer.internal.k_2.c() in static fields. It calls that method
 * on the first call and then once every 6384550 calls.
 */
package com.zalmeza.android.fpjs_pro;

public final class IdentifierSampler extends Error {
    public static int callCount;
    public static int cachedValue;

    public IdentifierSampler(String message, String description) {
        super(message, description);
    }

    // Refreshes the cached value only once every 6384550 calls
    public static int sampleIdentifier() {
        int count = callCount;
        // Counts 0, 6384550 and 12769100 refresh the cache; any other count returns the stored
        // value.
        int remainder = count % 6384550;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = com.appsflyer.internal.k_2.c();
    }
}
