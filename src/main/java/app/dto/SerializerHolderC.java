/*
 * Holds no fields; serializer() hands back the static SerializerHolderB2.INSTANCE instead of
 * building a serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderC {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderB2.INSTANCE;
    }
}
