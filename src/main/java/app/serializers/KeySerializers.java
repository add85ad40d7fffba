/*
 * Gives callers the shared KSerializer instance kept by KeySerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeySerializers {
    @NotNull
    public final KSerializer serializer() {
        return KeySerializer.INSTANCE;
    }
}
