/*
 * Hands out the serializer stored in the static field LocationRequestSerializer.instance rather
 * than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AvatarSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return LocationRequestSerializer.instance;
    }

}
