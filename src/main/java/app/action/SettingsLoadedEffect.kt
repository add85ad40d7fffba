package app.action

import app.core.ActionResult

/**
 * The integration's settings were loaded.
 */
internal data class SettingsLoadedEffect(val result: ActionResult) : Event()
