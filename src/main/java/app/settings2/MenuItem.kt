package app.settings2

import com.jalronex.domain.enums.screens.settings.SettingsMenuItem

/**
 * Wraps one menu id; data class equality compares only that id.
 */
data class MenuItem(
    val id: SettingsMenuItem,
)

/** The settings screen's menu entries are built under this name. */
typealias MenuItem2 = MenuItem
