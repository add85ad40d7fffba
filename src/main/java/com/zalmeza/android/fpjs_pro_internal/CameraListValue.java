/*
 * A provider whose computed value is the camera list fixed at construction. compute returns that
 * list through getItems, and both methods step the two shared static counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class CameraListValue extends AbstractProvider<List<? extends CameraInfo2>> {
    public final List items;
    public static int stateCounter;
    public static int stateFlag;

    static {
        stateCounter = 1;
        stateFlag = 0;
    }

    public CameraListValue(List list) {
        super(null);
        this.items = list;
    }

    @Override
    public final List compute() {
        int flag = stateFlag;
        // (f ^ 75) + ((f & 75) << 1) equals f + 75, so the initial stateFlag of 0 gives 75, which
        // is odd.
        int sum = (flag ^ 75) + ((flag & 75) << 1);
        stateCounter = sum % 128;
        if (sum % 2 == 0) {
            getItems();
            throw null;
        }
        List list = getItems();
        int latest = stateFlag;
        stateCounter = ((latest & 103) + (latest | 103)) % 128;
        return list;
    }

    public final List getItems() {
        int counter = stateCounter;
        // The same identity adds 31, so a counter of 75 becomes 106 and the list is returned.
        int sum = (counter ^ 31) + ((counter & 31) << 1);
        stateFlag = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return this.items;
    }
}
