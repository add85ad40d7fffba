/*
 * Hands out the serializer stored in FailedSerializer.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SpacerSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return FailedSerializer.instance;
    }

}
