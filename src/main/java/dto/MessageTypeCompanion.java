package dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class MessageTypeCompanion {
    /**
     * Returns the serializer that the serialization plugin generates for the class.
     */
    @NotNull
    public final KSerializer serializer() {
        return app.conversation.model.MessageType.Companion.serializer();
    }
}
