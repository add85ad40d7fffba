/*
 * Returns the static SerializerHolderJ.INSTANCE from serializer(); the holder itself carries no
 * state.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderK {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderJ.INSTANCE;
    }
}
