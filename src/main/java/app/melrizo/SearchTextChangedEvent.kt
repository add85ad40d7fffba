package app.melrizo

/**
 * The wallet picker's search field changed; [query] is its whole text.
 */
data class SearchTextChangedEvent(val query: String) : WalletEvent
