/*
 * Hands out the serializer stored in the static field ConversationClickListener.instance rather
 * than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BannerSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ConversationClickListener.instance;
    }

}
