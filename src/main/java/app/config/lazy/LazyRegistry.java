/*
 * Holds a larger set of shared lazy values built by two initializer types: StringResourceFactory
 * for indices 0 to 13 and RememberMeStringResources for 13 to 29. Each field wraps one initializer
 * object in LazyKt.lazy, so nothing is computed until a caller reads that field's value, and then
 * only once. Field names mostly echo the constructor argument, and index 13 appears under both
 * types.
 */
package app.config.lazy;

import checkout.rememberme.resources.RememberMeStringResources;
import kotlin.LazyKt;

public abstract class LazyRegistry {

    /**
     * Textual order, not the index, decides when these wrapper and initializer objects are created
     * during class initialization; the initializer bodies still wait for first access, so
     * reordering fields only moves constructor work.
     */
    public static final kotlin.Lazy lazyValue23 = LazyKt.lazy(new RememberMeStringResources(23));
    public static final kotlin.Lazy lazyValue15 = LazyKt.lazy(new RememberMeStringResources(15));
    public static final kotlin.Lazy lazyValue27 = LazyKt.lazy(new RememberMeStringResources(27));
    public static final kotlin.Lazy lazyValue29 = LazyKt.lazy(new RememberMeStringResources(29));

    /**
     * lazyValue3 to lazyValue12 here share names and indices with ConfigLazies fields but use
     * StringResourceFactory, and they are distinct Lazy objects that each compute and cache on
     * their own.
     */
    public static final kotlin.Lazy lazyValue0 = LazyKt.lazy(new StringResourceFactory(0));
    public static final kotlin.Lazy lazyValue1 = LazyKt.lazy(new StringResourceFactory(1));
    public static final kotlin.Lazy lazyValue2 = LazyKt.lazy(new StringResourceFactory(2));
    public static final kotlin.Lazy lazyValue3 = LazyKt.lazy(new StringResourceFactory(3));
    public static final kotlin.Lazy lazyValue5 = LazyKt.lazy(new StringResourceFactory(5));
    public static final kotlin.Lazy lazyValue6 = LazyKt.lazy(new StringResourceFactory(6));
    public static final kotlin.Lazy lazyValue4 = LazyKt.lazy(new StringResourceFactory(4));
    public static final kotlin.Lazy lazyValue7 = LazyKt.lazy(new StringResourceFactory(7));
    public static final kotlin.Lazy lazyValue8 = LazyKt.lazy(new StringResourceFactory(8));
    public static final kotlin.Lazy lazyValue9 = LazyKt.lazy(new StringResourceFactory(9));
    public static final kotlin.Lazy lazyValue10 = LazyKt.lazy(new StringResourceFactory(10));
    public static final kotlin.Lazy lazyValue11 = LazyKt.lazy(new StringResourceFactory(11));
    public static final kotlin.Lazy lazyValue12 = LazyKt.lazy(new StringResourceFactory(12));
    public static final kotlin.Lazy lazyValue13 = LazyKt.lazy(new StringResourceFactory(13));
    /**
     * The b suffix keeps this RememberMeStringResources(13) apart from lazyValue13, which uses
     * StringResourceFactory with the same index; each keeps its own cached value.
     */
    public static final kotlin.Lazy lazyValue13b = LazyKt.lazy(new RememberMeStringResources(13));
    public static final kotlin.Lazy lazyValue14 = LazyKt.lazy(new RememberMeStringResources(14));
    public static final kotlin.Lazy lazyValue16 = LazyKt.lazy(new RememberMeStringResources(16));
    public static final kotlin.Lazy lazyValue17 = LazyKt.lazy(new RememberMeStringResources(17));
    public static final kotlin.Lazy lazyValue18 = LazyKt.lazy(new RememberMeStringResources(18));
    public static final kotlin.Lazy lazyValue19 = LazyKt.lazy(new RememberMeStringResources(19));
    public static final kotlin.Lazy lazyValue20 = LazyKt.lazy(new RememberMeStringResources(20));
    public static final kotlin.Lazy lazyValue21 = LazyKt.lazy(new RememberMeStringResources(21));
    public static final kotlin.Lazy lazyValue22 = LazyKt.lazy(new RememberMeStringResources(22));
    public static final kotlin.Lazy lazyValue24 = LazyKt.lazy(new RememberMeStringResources(24));
    public static final kotlin.Lazy lazyValue25 = LazyKt.lazy(new RememberMeStringResources(25));
    public static final kotlin.Lazy lazyValue26 = LazyKt.lazy(new RememberMeStringResources(26));
    public static final kotlin.Lazy lazyValue28 = LazyKt.lazy(new RememberMeStringResources(28));
}
