/*
 * Returns the value held by MessageStatusFailure.serializerDelegate, cast to KSerializer, each
 * time serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SliderSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageStatusFailure.serializerDelegate.getValue();
    }

}
