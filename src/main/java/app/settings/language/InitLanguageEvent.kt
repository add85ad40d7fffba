package app.settings.language

/** The language screen's start (its factory sends it): the application language is read and marked. */
typealias InitLanguageEvent = LoadEvent
