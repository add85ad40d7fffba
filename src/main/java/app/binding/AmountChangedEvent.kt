/*
 * Event carrying the entered amount as raw text, before any parsing.
 */
package app.binding

data class AmountChangedEvent(val amount : String) : ValidationEvent
