/*
 * A provider whose computed value is the list of InputDevice2 entries given at construction;
 * compute returns it through getEntries. A static helper caches an int read from an outside helper
 * and refreshes it according to a call count.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class SensorListValue extends AbstractProvider<List<? extends InputDevice2>> {
    public final List entries;
    public static int cachedSdkVersion;
    public static int stateFlag;
    public static int stateCounter;

    static {
        stateFlag = 0;
        cachedSdkVersion = 0;
        stateCounter = 0;
    }

    public SensorListValue(List list) {
        super(null);
        this.entries = list;
    }

    // Refreshes the cached value once every 6187187 calls
    public static int getSdkVersion() {
        int counter = stateFlag;
        int rem = counter % 6187187;
        stateFlag = counter + 1;
        if (rem != 0) {
            return cachedSdkVersion;
        }
        // The counter starts at 0, so the first call always reads the helper. Later calls reuse
        // the cached value until the next multiple of 6187187.
        return cachedSdkVersion = com.appsflyer.internal.k_2.c();
    }

    @Override
    public final List compute() {
        // A stateCounter of 0 plus 37 gives 37, which is odd, so the first call goes on to
        // getEntries.
        if ((stateCounter + 37) % 2 == 0) {
            getEntries();
            throw null;
        }
        return getEntries();
    }

    public final List getEntries() {
        // 0 + 17 = 17 is odd. The update below equals n + 49, so the counter becomes 66.
        int i = stateCounter + 17;
        int next = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        stateCounter = ((next ^ 49) + ((next & 49) << 1)) % 128;
        return this.entries;
    }
}
