/*
 * List entry for one deposit info field: a string-resource title, its value and a copy flag.
 */
package app.ui.reducers

import app.welrazo.ExpandableItem
import app.welrazo.DepositInfoField

import androidx.annotation.StringRes

data class FieldItem(
    val id: DepositInfoField,
    @StringRes val titleId: Int,
    val value: String,
    val isCopyEnabled: Boolean,
) : ExpandableItem
