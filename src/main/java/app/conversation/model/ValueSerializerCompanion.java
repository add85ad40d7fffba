/*
 * Hands out the serializer stored in WebViewSerializer.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ValueSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return WebViewSerializer.instance;
    }

}
