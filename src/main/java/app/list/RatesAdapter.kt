package app.list

/** The filter chips' adapter of the trading pairs screen. */
internal typealias RatesAdapter = ExchangeAdapter
