package app.exchange3

/**
 * Asks the screen's view model to load its data again.
 */
data object ReloadEvent : ExchangeEvent
