/*
 * Returns the value held by ConversationStatus.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ConversationStatus.serializerDelegate.getValue();
    }

}
