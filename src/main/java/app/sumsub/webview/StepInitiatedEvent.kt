package app.sumsub.webview

/** Sumsub onMessage started a verification stage; value is the analytics stage name. */
data class StepInitiatedEvent(val stageName: String) : TokenEvent
