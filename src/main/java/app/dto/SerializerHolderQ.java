/*
 * Holds nothing itself; serializer() returns the static SerializerHolderP.INSTANCE as a
 * KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderQ {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderP.INSTANCE;
    }
}
