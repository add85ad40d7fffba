/*
 * Returns NodeSerializer's single KSerializer instance to every caller.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NodeSerializers {
    @NotNull
    public final KSerializer serializer() {
        return NodeSerializer.INSTANCE;
    }
}
