/*
 * serializer() reads the static SerializerHolderH.INSTANCE and returns it as a KSerializer; there
 * is no instance state.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderI {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderH.INSTANCE;
    }
}
