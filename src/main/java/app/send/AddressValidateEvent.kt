/*
 * Requests a network check of a non-empty address after the address debounce.
 */
package app.send

data class AddressValidateEvent(val address: String) : BackEvent2
