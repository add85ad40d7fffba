/*
 * Hands out the serializer stored in the static field WebviewTypeSerializer.instance rather than
 * building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WebviewSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return WebviewTypeSerializer.instance;
    }

}
