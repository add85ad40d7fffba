/*
 * Hands out the serializer stored in ShareSerializer.INSTANCE rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LabelSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ShareSerializer.INSTANCE;
    }

}
