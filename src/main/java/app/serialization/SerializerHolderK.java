/*
 * serializer() returns the DashboardEvent singleton on each call, building and caching nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderK {
    @NotNull
    public final KSerializer serializer() {
        return DashboardEvent.INSTANCE;
    }
}
