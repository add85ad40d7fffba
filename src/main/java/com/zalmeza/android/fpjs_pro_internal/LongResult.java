/*
 * Provider whose compute returns the stored long boxed by getBoxedValue, which also moves the
 * static counter and seed modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongResult extends AbstractProvider<Long> {
    public static int counter;
    public static int seed = 1;
    public final long value;

    public LongResult(long j) {
        super(null);
        this.value = j;
    }

    @Override
    public final Object compute() {
        int i = seed + 53;
        counter = i % 128;
        if (i % 2 != 0) {
            getBoxedValue();
            throw null;
        }
        return getBoxedValue();
    }

    public final Long getBoxedValue() {
        int i = seed;
        // (i ^ 11) + ((i & 11) << 1) equals i + 11, so seed 1 gives counter 12 and then seed 85.
        counter = ((i ^ 11) + ((i & 11) << 1)) % 128;
        Long valueOf = Long.valueOf(this.value);
        seed = (counter + 73) % 128;
        return valueOf;
    }
}
