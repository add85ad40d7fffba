package dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class StringValueBaseCompanion {
    /**
     * Reads the lazy delegate, so the serializer is built on first call only.
     */
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) StringValueBase.serializerDelegate).getValue();
    }
}
