/*
 * serializer() returns the Action singleton on each call, building and caching nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderT {
    @NotNull
    public final KSerializer serializer() {
        return Action.INSTANCE;
    }
}
