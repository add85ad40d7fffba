/*
 * Abstract base with two shared static int counters, the second starting at 1.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class CounterHolder {
    public static int counterA;
    public static int counterB = 1;
}
