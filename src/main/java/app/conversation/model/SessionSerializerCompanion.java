/*
 * Returns the value held by MessageItemSize.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageItemSize.serializerDelegate.getValue();
    }

}
