/*
 * One picker row: the account uuid, a selection flag, a provider label and a date.
 */
package app.withdraw.ibanpicker

import app.keyboard.StringResource

data class IbanItem(
    val uuid: String,
    val isSelected: Boolean,
    val ibanProvider: StringResource,
    val lastTransactionDate: String,
)
