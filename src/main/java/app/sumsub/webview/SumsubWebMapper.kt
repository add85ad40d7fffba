package app.sumsub.webview

import app.state.BaseState

/** The liveness web screen's state (SumsubWebViewModel's): the web page holds the screen's content. */
object SumsubWebMapper : BaseState()
