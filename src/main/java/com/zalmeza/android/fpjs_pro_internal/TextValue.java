/*
 * A provider that returns the string given at construction through getStoredValue. Both methods
 * step two shared static counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TextValue extends AbstractProvider<String> {
    public final String value;
    public static int stateCounter;
    public static int stateFlag;

    static {
        stateFlag = 1;
        stateCounter = 0;
    }

    public TextValue(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final String compute() {
        // From stateFlag 1, tmp1 is 96, which is even, so the value is read through the branch
        // below.
        int tmp1 = stateFlag + 95;
        stateCounter = tmp1 % 128;
        String storedValue;
        if (tmp1 % 2 != 0) {
            storedValue = getStoredValue();
            int unused = 21 / 0;
        } else {
            storedValue = getStoredValue();
        }
        // With the flag at 79 after the read, 79 + 107 = 186, which is stored as 58.
        stateCounter = (stateFlag + 107) % 128;
        return storedValue;
    }

    public final String getStoredValue() {
        int i1 = stateCounter;
        // ((i | 111) << 1) - (i ^ 111) equals i + 111, so 96 gives 207. That is stored as 79 and
        // is odd.
        int i2 = ((i1 | 111) << 1) - (i1 ^ 111);
        stateFlag = i2 % 128;
        int parity = i2 % 2;
        String stored = this.value;
        if (parity == 0) {
            int unused = 5 / 0;
        }
        return stored;
    }
}
