package dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

// Companion exposes the generated serializer (standard companion-expose pattern)
public final class DelegatedDtoCompanion {
    /**
     * Reads the cached delegate's value rather than a static INSTANCE field.
     */
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) DelegatedDtoSerializers.$cachedSerializer$delegate.getValue();
    }
}
