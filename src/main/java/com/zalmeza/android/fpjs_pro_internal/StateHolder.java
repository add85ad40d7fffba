/*
 * An abstract holder of two static int counters, the second starting at 1; it has no methods.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class StateHolder {
    public static int tickCounter;
    public static int tickBaseNotImpl1Counter;

    static {
        tickBaseNotImpl1Counter = 1;
    }
}
