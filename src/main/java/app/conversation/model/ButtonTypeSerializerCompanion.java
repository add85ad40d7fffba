/*
 * Returns the value held by FieldType.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ButtonTypeSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) FieldType.serializerDelegate.getValue();
    }

}
