/*
 * Reached as AppSettingsDto.Companion; serializer() hands back the static
 * AppSettingsDtoSerializer.INSTANCE and builds nothing.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AppSettingsDtoSerializer.INSTANCE;
    }
}
