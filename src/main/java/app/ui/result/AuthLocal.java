/*
 * Data-less AuthRoute singleton: every AuthLocal compares equal, hashes to one fixed constant and
 * prints its bare name, and serializer() builds its KSerializer only once.
 */
package app.ui.result;

import app.serialization.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class AuthLocal extends AuthRoute {
    @NotNull
    public static final AuthLocal INSTANCE = new AuthLocal();
    /**
     * PUBLICATION mode may let racing threads each run the initializer, but all callers get the
     * first value published.
     */
    public static final Object $cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(10));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AuthLocal);
    }

    @Override
    public final int hashCode() {
        return -391341976;
    }

    @Override
    public final String toString() {
        return "AuthLocal";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer).getValue();
    }
}
