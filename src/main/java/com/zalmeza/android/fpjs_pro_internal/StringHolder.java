/*
 * A provider that returns the string given at construction, and steps a static flag modulo 128 on
 * each compute.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringHolder extends AbstractProvider<String> {
    public final String value;
    public static int stateFlag;

	static {
        stateFlag = 1;
	}

    @Override
    public final String compute() {
        // From the initial stateFlag of 1, i is 48, which is even, so the method goes on.
        int i = stateFlag + 47;
        int next = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // 48 + 99 = 147, which is stored as 19. The parity test then uses 19 + 125 = 144, which is
        // even.
        next += 99;
        int current = next % 128;
        stateFlag = current;
        int parity = (((current | 125) << 1) - (current ^ 125)) % 2;
        String s = value;
        if (parity != 0) {
            int unused = 18 / 0;
        }
        return s;
    }

    public StringHolder(String value) {
        super(null);
        this.value = value;
    }
}
