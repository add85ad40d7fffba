/*
 * Supplies the one shared KSerializer instance held by QuerySerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuerySerializers {
    @NotNull
    public final KSerializer serializer() {
        return QuerySerializer.INSTANCE;
    }
}
