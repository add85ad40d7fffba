/*
 * Stateless accessor whose serializer() returns the static SerializerHolderA.INSTANCE, typed as a
 * KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderB {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderA.INSTANCE;
    }
}
