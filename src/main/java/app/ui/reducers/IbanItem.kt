/*
 * List entry carrying the IBAN as a plain string.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem

data class IbanItem(val value: String) : ExpandableItem
