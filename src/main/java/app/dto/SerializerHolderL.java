/*
 * Field-free accessor: serializer() gives back the static SerializerHolderK2.INSTANCE as a
 * KSerializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderL {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderK2.INSTANCE;
    }
}
