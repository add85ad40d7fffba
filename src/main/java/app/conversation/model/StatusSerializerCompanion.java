/*
 * Hands out the serializer stored in UserSerializer.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatusSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return UserSerializer.instance;
    }

}
