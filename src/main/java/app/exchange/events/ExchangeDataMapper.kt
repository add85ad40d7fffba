package app.exchange.events

import app.state.BaseState

/** The exchange event screen's state (ExchangeEventHandler's): it holds nothing that changes. */
object ExchangeDataMapper : BaseState()
