package app.welrazo

import app.keyboard.StringResource

/**
 * Banner row shown while an IBAN is being created.
 */
data class IbanPendingItem(val message: StringResource) : ExpandableItem
{
    /** The list's first row, the screen's header (the view model names it by the class alone). */
    companion object Header : ExpandableItem
}
