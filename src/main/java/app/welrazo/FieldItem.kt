/*
 * Expandable item for one deposit info field, with a string-resource title, a resolvable value and
 * a copy flag.
 */
package app.welrazo

import androidx.annotation.StringRes
import app.keyboard.TextResolver

data class FieldItem(
    val id: DepositInfoField,
    @StringRes val titleId: Int,
    val value: TextResolver,
    val isCopyEnabled: Boolean,
) : ExpandableItem
