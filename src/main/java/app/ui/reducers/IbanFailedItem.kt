/*
 * List entry for an IBAN that failed, carrying the message to show.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem

import app.keyboard.StringResource

data class IbanFailedItem(
    val message: StringResource,
) : ExpandableItem
