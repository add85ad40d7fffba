/*
 * A provider that returns the fixed string given at construction, and steps a static flag modulo
 * 128 on each compute.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class PlainString extends AbstractProvider<String> {
    public final String value;
    public static int stateFlag;

    static {
        stateFlag = 0;
    }

    public PlainString(String str) {
        super(null);
        this.value = str;
    }

    @Override
    public final String compute() {
        int flag = stateFlag;
        // (a & b) + (a | b) equals a + b. From stateFlag 0, x is 69 and d is 118, and 118 becomes
        // the new flag.
        int x = ((flag & 69) + (flag | 69)) % 128;
        int d = (x & 49) + (x | 49);
        int f = d % 128;
        stateFlag = f;
        if (d % 2 != 0) {
            throw null;
        }
        // The extra 51 is used only for the parity test and is never stored. 118 becomes 169,
        // which is odd.
        f += 51;
        int parity = f % 2;
        String s = value;
        if (parity == 0) {
            int unused = 86 / 0;
        }
        return s;
    }
}
