/*
 * TransactionViewModel fills this from a loaded transaction: fiat currency, icon, formatted amount
 * and fee.
 */
package app.settings

import app.support.StateScreenKt
import com.jalronex.domain.entities.data.currency.Currency

data class Amounts(
    val coinsCurrency: Currency.Fiat,
    val sentCurrencyIcon: StateScreenKt,
    val sentAmount: String,
    val fees: String
)
