/*
 * Holds the sold and bought amounts with their currency icons, the total fees as display text, and
 * the currency they belong to.
 */
package transaction.flow

import com.jalronex.domain.entities.data.currency.Currency
import app.support.CurrencyUiModel

data class Amounts(
    val currency: Currency,
    val soldCurrencyIcon: CurrencyUiModel,
    val soldAmount: String,
    val boughtCurrencyIcon: CurrencyUiModel,
    val boughtAmount: String,
    val totalFees: String,
)
