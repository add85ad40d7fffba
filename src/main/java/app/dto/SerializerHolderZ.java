/*
 * No state of its own; serializer() gives back the static SerializerHolderY.INSTANCE as a
 * KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderZ {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderY.INSTANCE;
    }
}
