/*
 * Hands out the serializer stored in the static field MessageListSerializer.INSTANCE rather than
 * building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return MessageListSerializer.INSTANCE;
    }

}
