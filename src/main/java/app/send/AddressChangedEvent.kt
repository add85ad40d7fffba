/*
 * Carries a newly entered send address into TransferViewModel's event handling.
 */
package app.send

data class AddressChangedEvent(val address: String) : BackEvent2
