/*
 * Returns the value held by MessageActionBuyState.serializerDelegate, cast to KSerializer, each
 * time serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OptionSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) MessageActionBuyState.serializerDelegate.getValue();
    }

}
