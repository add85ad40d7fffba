/*
 * Key naming a saved card by its instrument reference string.
 */
package savedcard.ui

data class SavedCardKey(val instrumentReference: String) : PaymentMethodKey {
    override fun toString(): String = "SavedCard(instrumentReference=$instrumentReference)"
}
