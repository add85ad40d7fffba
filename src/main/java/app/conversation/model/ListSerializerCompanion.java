/*
 * Returns the value held by UserRole.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ListSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) UserRole.serializerDelegate.getValue();
    }

}
