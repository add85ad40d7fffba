/*
 * Holds a single shared Handler2 whose handle always throws. Loading the class first runs a
 * four-level nested chain of k_2 calls over TargetType.class and Provider2(1), and passes the
 * result to Helpers.freezeCopy.
 */
package app.support;

import data.encoding.Handler2;

public final class ChainedThrowerA2 implements Handler2 {
    public static final ChainedThrowerA2 INSTANCE = new ChainedThrowerA2();

    static {
        // Runs once, when the class is first initialised, for example on the first read of
        // INSTANCE.
        Helpers.freezeCopy(com.appsflyer.internal.k_2.o(TargetType.class, com.appsflyer.internal.k_2.h(com.appsflyer.internal.k_2.o(TargetType.class, com.appsflyer.internal.k_2.h(com.appsflyer.internal.k_2.o(TargetType.class, com.appsflyer.internal.k_2.h(com.appsflyer.internal.k_2.o(TargetType.class, new Provider2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object key) {
        throw com.appsflyer.internal.k_2.j(obj);
    }
}
