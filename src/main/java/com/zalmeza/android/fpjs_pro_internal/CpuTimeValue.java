/*
 * A provider that returns the fixed string given at construction, plus a static helper that caches
 * the process CPU time and refreshes it according to a call count.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CpuTimeValue extends AbstractProvider<String> {
    public final String value;
    public static int cachedElapsed;
    public static int stateCounter;

    static {
        cachedElapsed = 0;
        stateCounter = 0;
    }

    public CpuTimeValue(String str) {
        super(null);
        this.value = str;
    }

    // Refreshes the cached CPU time once every 5306657 calls
    public static int getElapsedCpuTime() {
        int counter = stateCounter;
        int divisor = counter % 5306657;
        // The counter has no bound. After Integer.MAX_VALUE it wraps negative, and the remainder
        // is still zero only at multiples of the divisor.
        stateCounter = counter + 1;
        // The first call has counter 0, so it reads Process.getElapsedCpuTime in milliseconds, cut
        // down to int. Later calls reuse the cached value.
        int actual = divisor != 0 ? cachedElapsed : (int) android.os.Process.getElapsedCpuTime();
        cachedElapsed = actual;
        return actual;
    }

    @Override
    public final String compute() {
        return value;
    }
}
