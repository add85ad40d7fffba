package dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class CameraConfigCompanion {
    /**
     * Returns the static INSTANCE field directly. No serializer is built here.
     */
    @NotNull
    public final KSerializer serializer() {
        return CameraConfigSerializer.INSTANCE;
    }
}
