/*
 * Holds two static int counters; the int constructor only delegates to the no-argument one.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ConstantsHolder2 {
    public static int counterA;
    public static int counterB = 1;

    public ConstantsHolder2() {
    }

    public ConstantsHolder2(int i) {
        this();
    }
}
