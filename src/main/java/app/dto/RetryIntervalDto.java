/*
 * Immutable serializable pair of ints, regular and aggressive, both required; equality and hashing
 * combine the two.
 */
package app.dto;

import app.events.Formatting;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class RetryIntervalDto {

    @NotNull
    public static final RetryIntervalDtoCompanion Companion = new RetryIntervalDtoCompanion();
    public final int aggressive;
    public final int regular;

    /**
     * Mask 3 requires bits 0 and 1: seen 1 gives 1 & 3 = 1, not 3, and throws, while seen 3 or 7
     * stores both. Arguments arrive as regular then aggressive, the reverse of the field
     * declarations.
     */
    public RetryIntervalDto(int seen, int regular, int aggressive) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RetryIntervalDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.regular = regular;
        this.aggressive = aggressive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryIntervalDto)) {
            return false;
        }
        RetryIntervalDto retryIntervalDto = (RetryIntervalDto) obj;
        return this.regular == retryIntervalDto.regular && this.aggressive == retryIntervalDto.aggressive;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * regular + aggressive, since Integer.hashCode returns the int itself: regular
        // 2 and aggressive 5 give 62 + 5 = 67.
        return Integer.hashCode(this.aggressive) + (Integer.hashCode(this.regular) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RetryIntervalDto(regular=");
        sb.append(this.regular);
        sb.append(", aggressive=");
        return Formatting.appendWithSeparator(sb, this.aggressive, ')');
    }
}
