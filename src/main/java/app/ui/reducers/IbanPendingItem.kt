/*
 * List entry for a pending IBAN: a message plus a description visibility flag.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem

import app.keyboard.StringResource

data class IbanPendingItem(
    val message: StringResource,
    val descriptionVisible: Boolean,
) : ExpandableItem
