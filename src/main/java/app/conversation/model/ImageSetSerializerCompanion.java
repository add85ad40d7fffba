/*
 * Hands out the serializer stored in the static field ConversationSerializer.instance rather than
 * building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageSetSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ConversationSerializer.instance;
    }

}
