/*
 * Abstract base for auth routes, exposing a Companion plus a lazily built serializer read through
 * AuthRouteCompanion.
 */
package app.ui.result;

import app.serialization.SerializerInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public abstract class AuthRoute {
    @NotNull
    public static final AuthRouteCompanion Companion = new AuthRouteCompanion();
    public static final Object $cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(9));
}
