/*
 * Stateless; serializer() yields the static SerializerHolderN2.INSTANCE, typed as a KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderO {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderN2.INSTANCE;
    }
}
