package exchange2

/**
 * Asks the screen's view model to load its data again.
 */
data object ReloadEvent : ExchangeUiEvent
