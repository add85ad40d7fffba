/*
 * Exposes ten shared lazily computed values, indices 3 through 12, each built by a
 * RememberMeStringResources instance that LazyKt.lazy uses as its initializer function.
 */
package app.config.lazy;

import checkout.rememberme.resources.RememberMeStringResources;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConfigLazies {

    // ~10 lazy values
    public static final Lazy lazyValue3 = LazyKt.lazy(new RememberMeStringResources(3));
    /**
     * LazyKt.lazy without a mode is synchronized, so each initializer runs at most once, on the
     * first read of value, and later reads return the cached result; each field name repeats its
     * constructor argument.
     */
    public static final Lazy lazyValue4 = LazyKt.lazy(new RememberMeStringResources(4));
    public static final Lazy lazyValue5 = LazyKt.lazy(new RememberMeStringResources(5));
    public static final Lazy lazyValue6 = LazyKt.lazy(new RememberMeStringResources(6));
    public static final Lazy lazyValue7 = LazyKt.lazy(new RememberMeStringResources(7));
    public static final Lazy lazyValue8 = LazyKt.lazy(new RememberMeStringResources(8));
    public static final Lazy lazyValue9 = LazyKt.lazy(new RememberMeStringResources(9));
    public static final Lazy lazyValue10 = LazyKt.lazy(new RememberMeStringResources(10));
    public static final Lazy lazyValue11 = LazyKt.lazy(new RememberMeStringResources(11));
    public static final Lazy lazyValue12 = LazyKt.lazy(new RememberMeStringResources(12));
}
