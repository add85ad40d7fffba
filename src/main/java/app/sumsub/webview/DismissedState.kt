package app.sumsub.webview

/** The verification was left: the screen closes with RESULT_CANCELED. */
object DismissedState : TokenRequestEvent
