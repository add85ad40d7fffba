/*
 * Hands out the serializer stored in the static field TextMessageSerializer.INSTANCE rather than
 * building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HeaderSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return TextMessageSerializer.INSTANCE;
    }

}
