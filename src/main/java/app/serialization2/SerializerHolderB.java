/*
 * serializer() returns the shared SerializerHolderA.INSTANCE as a KSerializer on every call and
 * holds no state.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderB {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderA.INSTANCE;
    }

    public SerializerHolderB() {
    }
}
