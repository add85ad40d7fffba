/*
 * Immutable serializable value holding one flag, isMultiConvoEnabled; equals, hashCode and
 * toString each depend on that flag alone.
 */
package app.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

import text.StringUtils;

@Serializable
public final class AppSettingsDto {

    @NotNull
    public static final AppSettingsDtoCompanion Companion = new AppSettingsDtoCompanion();
    public final boolean isMultiConvoEnabled;

    /**
     * Bit 0 of seen marks the flag as present: seen 0 gives 0 & 1 = 0 and throws, while seen 1 or
     * 3 keeps the value.
     */
    public AppSettingsDto(int seen, boolean isMultiConvoEnabled) {
        if (1 == (seen & 1)) {
            this.isMultiConvoEnabled = isMultiConvoEnabled;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AppSettingsDtoSerializer.INSTANCE.getDescriptor());
            // Not reached, since throwMissingFieldException always throws; it lets Java accept the
            // final field as definitely assigned on every path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSettingsDto)) {
            return false;
        }
        return this.isMultiConvoEnabled == ((AppSettingsDto) obj).isMultiConvoEnabled;
    }

    @Override
    public final int hashCode() {
        // Uses the same two constants as Boolean.hashCode.
        return this.isMultiConvoEnabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppSettingsDto(isMultiConvoEnabled=");
        return StringUtils.finish(sb, this.isMultiConvoEnabled, ')');
    }
}
