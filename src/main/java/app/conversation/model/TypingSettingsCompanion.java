/*
 * Hands out the serializer stored in TypingSettingsSerializer.INSTANCE rather than building a new
 * one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TypingSettingsCompanion {

    @NotNull
    public final KSerializer serializer() {
        return TypingSettingsSerializer.INSTANCE;
    }

}
