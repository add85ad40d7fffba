/*
 * Fieldless AuthRoute singleton for the Initial case: all Initial instances are equal and share a
 * fixed hash, toString returns the plain name, and serializer() resolves its KSerializer lazily
 * once.
 */
package app.ui.result;

import app.serialization.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class Initial extends AuthRoute {
    @NotNull
    public static final Initial INSTANCE = new Initial();
    public static final Object $cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(15));

    @Override
    public final boolean equals(Object other) {
        // Type check instead of identity, so equality agrees with the constant hashCode.
        return this == other || (other instanceof Initial);
    }

    @Override
    public final int hashCode() {
        return 1284981321;
    }

    @Override
    public final String toString() {
        return "Initial";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer).getValue();
    }
}
