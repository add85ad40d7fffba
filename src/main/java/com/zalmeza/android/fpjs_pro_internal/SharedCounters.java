package com.zalmeza.android.fpjs_pro_internal;

/**
 * Step counters that ResponseFetcher updates as it goes; its steps keep secondary odd.
 */
public abstract class SharedCounters {
    public static int primary = 0;
    public static int secondary = 1;
}
