/*
 * Hands out the serializer stored in LinkSerializer.INSTANCE rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HintSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return LinkSerializer.INSTANCE;
    }

}
