/*
 * Holds the amount block for a transaction: a title resource, a currency icon, a currency code and
 * the amount, plus an optional secondary amount.
 */
package app.fiat.transaction

import androidx.annotation.StringRes
import app.support.StateScreenKt

data class AmountData(
    @StringRes val titleStringId: Int,
    val currencyIconSource: StateScreenKt,
    val currencyCode: String,
    val amount: String,
    val amountSecondary: String?,
)
