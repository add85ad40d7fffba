package app.exchange10

/**
 * Loads the providers' quotes again; [isRefresh] tells a user's pull to refresh from the first
 * load.
 */
data class LoadQuotesEvent(val isRefresh: Boolean) : ExchangeEvent
