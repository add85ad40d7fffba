package transaction.flow

import com.jalronex.domain.entities.data.currency.Currency
import app.support.CurrencyUiModel as t0_2

/**
 * Amounts and fees are held as display-ready strings, not numbers.
 */
data class Amounts(
    val currency: Currency,
    val soldCurrencyIcon: t0_2,
    val soldAmount: String,
    val boughtCurrencyIcon: t0_2,
    val boughtAmount: String,
    val totalFees: String,
)
