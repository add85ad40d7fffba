package app.sumsub.webview

/** The verification was submitted: the screen closes with RESULT_OK. */
object SubmittedState : TokenRequestEvent
