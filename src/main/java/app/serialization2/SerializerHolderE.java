/*
 * serializer() returns the shared SerializerHolderD.INSTANCE as a KSerializer on every call and
 * holds no state.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderE {
    public SerializerHolderE() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderD.INSTANCE;
    }
}
