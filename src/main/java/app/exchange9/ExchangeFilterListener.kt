package app.exchange9

/** The pairs screen takes the filter chips' taps (TradingItemAdapter's filter rows). */
typealias ExchangeFilterListener = ExchangePairsFragment
