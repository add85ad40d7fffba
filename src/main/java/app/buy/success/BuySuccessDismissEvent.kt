package app.buy.success

/**
 * Sent when the buy success screen stops.
 */
internal data object BuySuccessDismissEvent : BuySuccessEvent
