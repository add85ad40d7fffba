/*
 * A single action that asks the screen to open the given URL.
 */
package app.password

internal data class OpenUrl(val url: String) : SettingsMarker
