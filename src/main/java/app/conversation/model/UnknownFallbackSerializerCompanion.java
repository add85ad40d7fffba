/*
 * Hands out the one RoutingStatus serializer kept in UnknownFallbackSerializer.fallback rather
 * than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UnknownFallbackSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return UnknownFallbackSerializer.fallback;
    }

}
