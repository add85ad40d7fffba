/*
 * Hands out the serializer stored in the static field DownloadFailedSerializer.INSTANCE rather
 * than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IconSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return DownloadFailedSerializer.INSTANCE;
    }

}
