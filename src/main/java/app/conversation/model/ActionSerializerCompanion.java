/*
 * Returns the value held by MessageType.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActionSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageType.serializerDelegate.getValue();
    }

}
