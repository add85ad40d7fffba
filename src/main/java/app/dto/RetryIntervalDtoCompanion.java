/*
 * Exposed as RetryIntervalDto.Companion; serializer() returns the static
 * RetryIntervalDtoSerializer.INSTANCE without building one.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RetryIntervalDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return RetryIntervalDtoSerializer.INSTANCE;
    }
}
