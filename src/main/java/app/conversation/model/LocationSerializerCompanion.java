/*
 * Hands out the serializer stored in OfferHolder.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LocationSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return OfferHolder.instance;
    }

}
