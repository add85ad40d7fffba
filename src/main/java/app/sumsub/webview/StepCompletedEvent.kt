/*
 * Carries the stage name of a finished step as a token event.
 */
package app.sumsub.webview

data class StepCompletedEvent(val stageName: String) : TokenEvent
