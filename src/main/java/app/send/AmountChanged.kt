/*
 * Send-screen UI event that carries the newly entered amount text.
 */
package app.send

data class AmountChanged(val value: String) : SendUiEvent
