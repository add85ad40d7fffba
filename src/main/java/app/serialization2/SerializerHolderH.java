/*
 * serializer() returns the shared SerializerHolderG.INSTANCE as a KSerializer on every call and
 * holds no state.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderH {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderG.INSTANCE;
    }

    public SerializerHolderH() {
    }
}
