/*
 * serializer() hands out the static SerializerHolderQ2.INSTANCE; this accessor keeps no fields of
 * its own.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderS {
    @NotNull
    public final KSerializer serializer() {
        return SerializerHolderQ2.INSTANCE;
    }
}
