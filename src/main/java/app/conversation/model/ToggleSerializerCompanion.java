/*
 * Returns the value held by MessageActionSize.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ToggleSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageActionSize.serializerDelegate.getValue();
    }

}
