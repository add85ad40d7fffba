/*
 * Hands out the serializer stored in the static field ConversationsPaginationSerializer.INSTANCE
 * rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ButtonSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ConversationsPaginationSerializer.INSTANCE;
    }

}
