/*
 * Provider whose compute returns the list given at construction. nextElapsedSeed caches
 * SystemClock.elapsedRealtime and refreshes it only when the call counter is a multiple of
 * 9319878, starting with the first call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

public final class ListResult2 extends AbstractProvider<List<? extends StringPair>> {
    public static int counter;
    public static int elapsedSeed;
    public final List items;

    public static int nextElapsedSeed() {
        int i = counter;
        int i2 = i % 9319878;
        counter = i + 1;
        if (i2 == 0) {
            // The long uptime is truncated to an int.
            elapsedSeed = (int) SystemClock.elapsedRealtime();
        }
        return elapsedSeed;
    }

    public ListResult2(List list) {
        super(null);
        this.items = list;
    }

    @Override
    public final Object compute() {
        return this.items;
    }
}
