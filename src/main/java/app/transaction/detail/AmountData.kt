/*
 * Holds one amount row's title resource, currency icon and code, amount text and optional fiat
 * amount.
 */
package app.transaction.detail

import androidx.annotation.StringRes
import app.support.CurrencyUiModel

data class AmountData(
    @StringRes val titleStringId: Int,
    val currencyIconSource: CurrencyUiModel,
    val currencyCode: String,
    val amount: String,
    val fiatAmount: String?,
)
