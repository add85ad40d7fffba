/*
 * serializer() returns the shared SerializerHolderJ.INSTANCE as a KSerializer on every call and
 * holds no state.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderK {
    public SerializerHolderK() {
    }

    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderJ.INSTANCE;
    }
}
