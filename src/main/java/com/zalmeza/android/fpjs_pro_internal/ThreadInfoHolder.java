/*
 * Stores a ScanOptions and a ResultSentinel and offers a static read of the calling thread's id
 * that goes to the system only once in every 9554564 calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Process;

public final class ThreadInfoHolder {
    public static int counter;
    public static int threadTick;
    public final ScanOptions firstSource;
    public final ResultSentinel secondSource;

    public ThreadInfoHolder(ScanOptions firstSource, ResultSentinel secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    // Refreshes the cached thread id only once every 9554564 calls.
    public static int threadInfoNum() {
        int count = counter;
        int remainder = count % 9554564;
        counter = count + 1;
        if (remainder != 0) {
            return threadTick;
        }
        // The cached id belongs to whichever thread made the refreshing call, so other threads
        // receive that id until the next refresh; the first call, with counter 0, always
        // refreshes.
        return threadTick = Process.myTid();
    }
}
