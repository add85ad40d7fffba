/*
 * Carries a QR-scanned address, which the view model re-dispatches as an address change.
 */
package app.send

data class AddressChangedQrEvent(val address: String) : BackEvent2
