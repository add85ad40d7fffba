/*
 * Holds one static Kotlin lazy value built by StringResourceFactory(26), using
 * LazyThreadSafetyMode.NONE.
 */
package app.lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.config.lazy.StringResourceFactory;

public abstract class LazyHolder {
    public static final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StringResourceFactory(26));
}
