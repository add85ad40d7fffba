package app.exchange2

/** ResultFragment's view model: the handler that turns the result screen's events into analytics. */
internal typealias ResultViewModel = ExchangeEventHandler
