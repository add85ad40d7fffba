package app.analytics2

/** The trading pairs search's event property: the searched text. */
const val SEARCH_QUERY = "search_query"
