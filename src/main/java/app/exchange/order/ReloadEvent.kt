package app.exchange.order

/**
 * Asks the screen's view model to load its data again.
 */
data object ReloadEvent : SwapEvent
