package app.exchange10

/**
 * Rebuilds the provider list from the loaded quotes; showEmpty adds the empty-list row when there
 * are none (only after a refresh the user asked for).
 */
data class ItemsUpdateEvent(val showEmpty: Boolean) : ExchangeEvent
