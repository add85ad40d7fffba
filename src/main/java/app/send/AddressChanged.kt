/*
 * Send-screen UI event that carries the newly entered address text.
 */
package app.send

data class AddressChanged(val value: String) : SendUiEvent
