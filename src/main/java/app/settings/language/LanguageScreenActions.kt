package app.settings.language

import effects.UiEvent

/** The language screen closes (SettingsLanguageScreen's only screen action). */
object NavigateBackAction : UiEvent

/** The language view model reads the application language (sent when the screen opens). */
object LoadEvent : PaymentEvent

/** The language view model publishes the language it holds as the selected one. */
object CloseEvent : PaymentEvent

/** The language list's actions (a pick, [LanguageSelectedEvent2], or back): the screen's intents. */
typealias ConfirmEvent2 = app.support.SettingsIntent

/** The language screen goes back (SetLanguageCoroutine's name for its intent). */
typealias BackEvent = app.support.SettingsIntent.Back
