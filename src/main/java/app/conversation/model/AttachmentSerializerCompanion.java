/*
 * Hands out the serializer stored in the static field SentSerializer.instance rather than building
 * a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AttachmentSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SentSerializer.instance;
    }

}
