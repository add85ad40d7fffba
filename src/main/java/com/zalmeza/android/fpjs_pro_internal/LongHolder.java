/*
 * Provider that boxes a fixed long on each compute call; compute and getBoxedValue also advance
 * the static counter and seed modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongHolder extends AbstractProvider<Long> {
    public static int counter;
    public static int seed = 1;
    public final long value;

    public LongHolder(long j) {
        super(null);
        this.value = j;
    }

    @Override
    public final Object compute() {
        int i = seed;
        // ((i | 45) << 1) - (i ^ 45) equals i + 45, so the starting seed 1 gives 46.
        int i2 = ((i | 45) << 1) - (i ^ 45);
        counter = i2 % 128;
        Long boxedValue = getBoxedValue();
        if (i2 % 2 != 0) {
            int i3 = 3 / 0;
        }
        return boxedValue;
    }

    public final Long getBoxedValue() {
        int i = (seed + 7) % 128;
        counter = i;
        Long valueOf = Long.valueOf(this.value);
        int i2 = i + 41;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return valueOf;
    }
}
