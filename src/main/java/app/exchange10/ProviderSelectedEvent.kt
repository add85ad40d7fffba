package app.exchange10

/**
 * Selects the quote with this uuid; an unknown uuid clears the selection.
 */
data class ProviderSelectedEvent(
    val quoteUuid: String,
) : ExchangeEvent
