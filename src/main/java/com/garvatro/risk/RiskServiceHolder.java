/*
 * Holds a C_2 config per instance. The static cachedProvider and the static pool are shared by the
 * whole class, and pool is built once at class load with argument 5.
 */
package com.garvatro.risk;

public final class RiskServiceHolder {
    public static f_2 cachedProvider;
    public static final Ys.a_2 pool;
    public final C_2 config;

    public RiskServiceHolder(C_2 config) {
        this.config = config;
    }

    static {
        pool = new Ys.a_2(5);
    }
}
