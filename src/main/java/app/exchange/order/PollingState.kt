package app.exchange.order

/**
 * The market order's quote polling as the order screen shows it: idle ([DefaultSwapMode]) or
 * counting down to the next refresh ([Success]: the time left as text and in seconds).
 */
internal abstract class PollingState

/** No polling running: the order has no quote being refreshed. */
internal data object DefaultSwapMode : PollingState()
