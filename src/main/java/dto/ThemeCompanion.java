package dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class ThemeCompanion {
    /**
     * Returns the static INSTANCE field directly. Nothing is constructed per call.
     */
    @NotNull
    public final KSerializer serializer() {
        return ThemeSerializer.INSTANCE;
    }
}
