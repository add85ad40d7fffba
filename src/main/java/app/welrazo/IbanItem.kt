/*
 * An expandable-list row carrying one TextResolver value.
 */
package app.welrazo

import app.keyboard.TextResolver

data class IbanItem(val value: TextResolver) : ExpandableItem
