/*
 * Provides a shared Handler2 whose handle always throws. Class loading passes one k_2 call over
 * TargetType.class and Provider2(1) to Helpers.freezeCopy.
 */
package app.support;

import data.encoding.Handler2;

public final class ChainedThrowerB3 implements Handler2 {
    public static final ChainedThrowerB3 INSTANCE = new ChainedThrowerB3();

    static {
        Helpers.freezeCopy(com.appsflyer.internal.k_2.o(TargetType.class, new Provider2(1)));
    }

    @Override
    public final void handle(Object obj, Object key) {
        throw com.appsflyer.internal.k_2.j(obj);
    }
}
