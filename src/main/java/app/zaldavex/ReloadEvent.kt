package app.zaldavex

/**
 * Asks the screen's view model to load its data again.
 */
data object ReloadEvent : LoadingEvent
