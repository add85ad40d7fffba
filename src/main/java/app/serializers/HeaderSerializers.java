/*
 * Hands out HeaderSerializer's one shared KSerializer instance on every call.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HeaderSerializers {
    @NotNull
    public final KSerializer serializer() {
        return HeaderSerializer.INSTANCE;
    }
}
