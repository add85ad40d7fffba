/*
 * serializer() returns the static SerializerHolderM.INSTANCE without constructing anything; the
 * class has no fields.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderN {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderM.INSTANCE;
    }
}
