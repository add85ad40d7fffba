/*
 * AuthRoute singleton with no fields: equality holds for any Congestion instance, the hash code is
 * a fixed number, toString gives the bare name, and its KSerializer comes from a lazy value.
 */
package app.ui.result;

import app.serialization.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Congestion extends AuthRoute {
    @NotNull
    public static final Congestion INSTANCE = new Congestion();
    public static final Object $cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(13));

    @Override
    public final boolean equals(Object other) {
        // The instanceof test makes any Congestion instance equal, not just INSTANCE, matching the
        // constant hash.
        return this == other || (other instanceof Congestion);
    }

    @Override
    public final int hashCode() {
        return 580571906;
    }

    @Override
    public final String toString() {
        return "Congestion";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer).getValue();
    }
}
