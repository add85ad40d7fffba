package app.exchange.order

/** The swap order view model's name for its screen state, [ExchangeMarketOrderEventState]. */
internal typealias ExchangeMarketOrderState = ExchangeMarketOrderEventState
