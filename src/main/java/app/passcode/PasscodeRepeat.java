/*
 * A singleton passcode state whose toString gives "Repeat". Equality only checks the type, and
 * hashCode returns one constant, so every PasscodeRepeat, including a deserialized one, matches
 * INSTANCE.
 */
package app.passcode;

import dto.SerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class PasscodeRepeat extends PasscodeState {
    @NotNull
    public static final PasscodeRepeat INSTANCE = new PasscodeRepeat();
    public static final Object serializerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(6));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasscodeRepeat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1513986079;
    }

    @NotNull
    public final KSerializer serializer() {
        // The first call builds the serializer through SerializerProvider(6). Under PUBLICATION,
        // racing first calls may build more than one, but all of them see the first value stored.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Repeat";
    }
}
