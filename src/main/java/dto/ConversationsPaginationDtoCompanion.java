package dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class ConversationsPaginationDtoCompanion {
    /**
     * Returns the static INSTANCE field directly. No serializer is built here.
     */
    @NotNull
    public final KSerializer serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
