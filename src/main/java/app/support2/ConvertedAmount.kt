/*
 * Multiplies an amount by the rate data's parsed rate and formats the product with the target
 * currency's symbol.
 */
package app.support2

import app.currency2.CurrencyFormatter
import app.support.RateConverter
import com.jalronex.domain.entities.data.rate.RateData

fun formatConvertedAmount(amount: Double, rateData: RateData): String =
    CurrencyFormatter.formatWithSymbol(amount * RateConverter.parseRate(rateData.rate), rateData.targetCurrency)
