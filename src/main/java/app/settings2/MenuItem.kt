package app.settings2

import com.jalronex.domain.enums.screens.settings.SettingsMenuItem

/**
 * Wraps one menu id; data class equality compares only that id.
 */
data class MenuItem(
    val id: SettingsMenuItem,
)
