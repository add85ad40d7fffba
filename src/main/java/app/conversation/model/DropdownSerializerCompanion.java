/*
 * Returns the value held by ConversationType.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DropdownSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ConversationType.serializerDelegate.getValue();
    }

}
