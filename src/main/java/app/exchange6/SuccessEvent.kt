/*
 * Event carrying the callback URL whose query parameters are forwarded.
 */
package app.exchange6

data class SuccessEvent(val url: String): DialogEvent
