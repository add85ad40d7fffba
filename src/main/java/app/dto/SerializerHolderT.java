/*
 * Stateless accessor returning the static SerializerHolderS2.INSTANCE from serializer(), typed as
 * a KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderT {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderS2.INSTANCE;
    }
}
