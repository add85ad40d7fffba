package app.exchange.webview

import app.state.BaseState

/** The exchange provider web screen's state (ExchangeWebViewViewModel's): the web page holds the screen's content. */
object ExchangeQuoteMapper : BaseState()
