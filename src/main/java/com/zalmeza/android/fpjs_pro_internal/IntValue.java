/*
 * A provider that returns the fixed int given at construction, plus a static helper that caches
 * the runtime's maximum heap size and refreshes it according to a call count.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntValue extends AbstractProvider<Integer> {
    public final int number;
    public static int stateCounter;
    public static int callCounter;
    public static int maxHeap;

    static {
        stateCounter = 0;
        callCounter = 0;
        maxHeap = 0;
    }

    public IntValue(int number) {
        super(null);
        this.number = number;
    }

    // Refreshes the cached maximum heap size once every 9677368 calls
    public static int getMaxHeapSize() {
        int counter = callCounter;
        // The counter starts at 0, so the first call always reads the runtime value.
        int rem = counter % 9677368;
        callCounter = counter + 1;
        if (rem != 0) {
            return maxHeap;
        }
        // Runtime.maxMemory returns bytes as a long, and the cast keeps only the low 32 bits of
        // larger values.
        return maxHeap = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public final Integer compute() {
        int seed = (stateCounter + 85) % 128;
        // ((s | 77) << 1) - (s ^ 77) equals s + 77. Starting from stateCounter 0, seed is 85 and
        // next is 162, which is stored as 34.
        int next = ((seed | 77) << 1) - (seed ^ 77);
        stateCounter = next % 128;
        int parity = next % 2;
        Integer value = number;
        if (parity != 0) {
            int unused = 27 / 0;
        }
        return value;
    }
}
