/*
 * Hands out the serializer stored in StringResources.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RatingSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return StringResources.instance;
    }

}
