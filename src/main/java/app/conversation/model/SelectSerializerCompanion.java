/*
 * Hands out the serializer stored in the static field FormResponseSerializer.INSTANCE rather than
 * building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelectSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return FormResponseSerializer.INSTANCE;
    }

}
