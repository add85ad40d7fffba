/*
 * Returns the shared KSerializer instance that ValueSerializer holds.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
