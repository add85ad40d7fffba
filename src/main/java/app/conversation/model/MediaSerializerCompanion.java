/*
 * Returns the value held by ContentType.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MediaSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ContentType.serializerDelegate.getValue();
    }

}
