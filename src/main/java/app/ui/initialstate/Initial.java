/*
 * Serializable singleton state with value semantics: every Initial equals every other and hashes
 * to one fixed constant. Its serializer is built lazily on first request from
 * StringResourceFactory(18) in PUBLICATION mode. Concurrent first calls may each run the factory,
 * but only one value is kept and returned afterwards.
 */
package app.ui.initialstate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import app.config.lazy.StringResourceFactory;

@kotlinx.serialization.Serializable
public final class Initial extends InitialState {
    @NotNull
    public static final Initial INSTANCE = new Initial();
    public static final Object serializerLazy12 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StringResourceFactory(18));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy12).getValue();
    }

    @Override
    public final int hashCode() {
        return 133946171;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Initial))
            return false;
        return true;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
