/*
 * Returns the value held by StatusType.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CarouselSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) StatusType.serializerDelegate.getValue();
    }

}
