/*
 * Provides one shared Handler2 whose handle always throws. Class initialisation first sends a
 * three-level k_2 chain over TargetType.class and Provider2(1) into Helpers.freezeCopy.
 */
package app.support;

import data.encoding.Handler2;

public final class ChainedThrowerC1 implements Handler2 {
    public static final ChainedThrowerC1 INSTANCE = new ChainedThrowerC1();

    static {
        // This block runs once, the first time the class is initialised.
        Helpers.freezeCopy(com.appsflyer.internal.k_2.o(TargetType.class, com.appsflyer.internal.k_2.h(com.appsflyer.internal.k_2.o(TargetType.class, com.appsflyer.internal.k_2.h(com.appsflyer.internal.k_2.o(TargetType.class, new Provider2(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object key) {
        throw com.appsflyer.internal.k_2.j(obj);
    }
}
