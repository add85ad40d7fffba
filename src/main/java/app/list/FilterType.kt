package app.list

/**
 * The filters over the trading pairs list, in the order its chips are shown.
 */
enum class FilterType {
    ALL,
    FAVOURITES,
    POPULAR,
    GAINERS,
    LOSERS,
}
