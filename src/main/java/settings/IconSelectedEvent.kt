package settings

import com.jalronex.domain.enums.AppIconVariant

/** User selects an icon. */
data class IconSelectedEvent(val variant: AppIconVariant) : SettingsEvent
