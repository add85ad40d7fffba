/*
 * The event SettingsScreen passes to onEvent when a menu row is tapped.
 */
package app.settings2

data class SettingsMenuItemClick(
    val menuItem: MenuItem,
) : SettingsViewState
