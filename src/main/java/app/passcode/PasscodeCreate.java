/*
 * A singleton passcode state whose toString gives "Create". Any two PasscodeCreate objects are
 * equal and share one constant hash code, so an instance made by deserialization still compares
 * equal to INSTANCE. Its serializer comes from SerializerProvider(5), built lazily in PUBLICATION
 * mode.
 */
package app.passcode;

import dto.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PasscodeCreate extends PasscodeState {
    @NotNull
    public static final PasscodeCreate INSTANCE = new PasscodeCreate();
    public static final Object serializerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(5));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasscodeCreate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1096223616;
    }

    @NotNull
    public final KSerializer serializer() {
        // In PUBLICATION mode, concurrent first calls may each build a serializer, but every
        // caller gets the one value that was stored first.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Create";
    }
}
