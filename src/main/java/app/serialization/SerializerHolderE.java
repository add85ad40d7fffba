/*
 * serializer() returns the BestExecutionToggleEvent singleton on each call, building and caching
 * nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderE {
    @NotNull
    public final KSerializer serializer() {
        return BestExecutionToggleEvent.INSTANCE;
    }
}
