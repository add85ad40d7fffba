/*
 * A serializable value with one required enabled flag; equality, hash code and text use only that
 * flag.
 */
package dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

import util.StringUtils;

@Serializable
public final class TypingSettingsDto {
    @NotNull
    public static final TypingSettingsDtoCompanion Companion = new TypingSettingsDtoCompanion();
    public final boolean enabled;

    public TypingSettingsDto(int seen, boolean enabled) {
        // When bit 0 of seen is clear, as with seen=0, a missing-field exception is thrown with
        // this serializer's descriptor; ConversationsPaginationDto instead defaults its flag to
        // false.
        if (1 != (seen & 0x01)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TypingSettingsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }

    // --- Value semantics ---
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypingSettingsDto)) return false;
        TypingSettingsDto that = (TypingSettingsDto) other;
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return StringUtils.finishBoolean(new StringBuilder("TypingSettingsDto(enabled="), enabled, ')');
    }
}
