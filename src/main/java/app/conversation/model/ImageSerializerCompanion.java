/*
 * Hands out the serializer stored in EmailSerializer.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return EmailSerializer.instance;
    }

}
