/*
 * Provider whose compute returns the fixed string after advancing the static counter. ((i | 13) <<
 * 1) - (i ^ 13) equals i + 13, so the starting value 1 gives 14, which is even, and then 93.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringResult extends AbstractProvider<String> {
    public static int counter = 1;
    public final String value;

    public StringResult(String str) {
        super(null);
        this.value = str;
    }

    @Override
    public final Object compute() {
        int i = counter;
        int i2 = (((i | 13) << 1) - (i ^ 13)) % 128;
        if ((((i | 13) << 1) - (i ^ 13)) % 2 != 0) {
            throw null;
        }
        counter = (i2 + 79) % 128;
        return this.value;
    }
}
