package app.settings.language

import effects.UiEvent

/** The language screen closes (SettingsLanguageScreen's only screen action). */
object NavigateBackAction : UiEvent
