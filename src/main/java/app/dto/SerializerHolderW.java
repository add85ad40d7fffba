/*
 * serializer() returns the static SerializerHolderV.INSTANCE as a KSerializer; the class has no
 * fields.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderW {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderV.INSTANCE;
    }
}
