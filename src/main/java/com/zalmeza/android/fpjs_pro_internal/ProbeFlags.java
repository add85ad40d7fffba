/*
 * Immutable triple of a nullable size and two nullable flags. getSize returns size while the
 * static counter is even, as it starts; an odd value reaches throw null.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ProbeFlags {
    public static int counter;
    public final Integer size;
    public final Boolean flagB;
    public final Boolean flagC;

    public ProbeFlags(Integer num, Boolean bool, Boolean bool2) {
        this.size = num;
        this.flagB = bool;
        this.flagC = bool2;
    }

    public final Integer getSize() {
        int i = counter;
        if ((i + 53) % 2 == 0) {
            throw null;
        }
        i += 93;
        if (i % 2 == 0) {
            throw null;
        }
        return this.size;
    }
}
