package app.buy.success

/**
 * Closes the buy success screen.
 */
internal data object ConfirmEvent : ConfirmEvent2
