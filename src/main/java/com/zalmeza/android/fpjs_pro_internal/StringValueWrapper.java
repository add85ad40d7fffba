/*
 * A provider that returns the string given at construction through getStoredValue. compute and
 * getStoredValue step two shared static counters modulo 128, each one writing the counter that the
 * other reads.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueWrapper extends AbstractProvider<String> {
    public final String value;
    public static int stateCounter;
    public static int stateFlag;

    static {
        stateFlag = 1;
        stateCounter = 0;
    }

    public StringValueWrapper(String str) {
        super(null);
        this.value = str;
    }

    @Override
    public final String compute() {
        // From stateFlag 1, temp is 30, which is even, so getStoredValue is reached with
        // stateCounter at 30.
        int temp = stateFlag + 29;
        stateCounter = temp % 128;
        if (temp % 2 != 0) {
            getStoredValue();
            throw null;
        }

        String s = getStoredValue();

        // With a stateFlag of 71 left by getStoredValue, 71 + 89 = 160 is even, and stateCounter
        // becomes 32.
        int next = stateFlag + 89;
        stateCounter = next % 128;
        if (next % 2 != 0)
            throw null;
        return s;
    }

    public final String getStoredValue() {
        int current = stateCounter;
        int combined = (current | 49) << 1;
        // ((c | 49) << 1) - (c ^ 49) equals c + 49, so 30 gives 79, which is odd. Then 30 + 41 =
        // 71 is stored as the flag.
        int diff0 = combined - (current ^ 49);
        stateFlag = diff0 % 128;
        if (diff0 % 2 == 0)
            throw null;
        current += 41;
        stateFlag = current % 128;
        if (current % 2 == 0)
            throw null;
        return value;
    }
}
