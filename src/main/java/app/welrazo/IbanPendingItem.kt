package app.welrazo

import app.keyboard.StringResource

/**
 * Banner row shown while an IBAN is being created.
 */
data class IbanPendingItem(val message: StringResource) : ExpandableItem
