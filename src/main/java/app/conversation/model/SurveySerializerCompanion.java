/*
 * Returns the value held by AuthorSubtype.serializerDelegate, cast to KSerializer, each time
 * serializer() is called.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SurveySerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) AuthorSubtype.serializerDelegate.getValue();
    }

}
