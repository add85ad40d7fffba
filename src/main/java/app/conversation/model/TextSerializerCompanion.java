/*
 * Hands out the serializer stored in FileSerializer.INSTANCE rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TextSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return FileSerializer.INSTANCE;
    }

}
