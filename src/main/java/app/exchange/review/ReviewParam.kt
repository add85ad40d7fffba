/*
 * Carries everything the review sheet displays as one Serializable value, so it can be placed in a
 * fragment arguments Bundle. Fee, amounts and pair arrive as preformatted strings, which the sheet
 * shows unchanged.
 */
package app.exchange.review

import app.draw.CurrencyStyle
import app.exchange.order.OrderType
import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable

/**
 * Being Serializable, it also needs its Currency and CurrencyStyle values to be serializable at
 * runtime, or writing the Bundle throws.
 */
data class ReviewParam(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val feePercent: String,
    val amountFrom: String,
    val amountTo: String,
    val type: OrderType,
    val buttonColorSource: CurrencyStyle,
    val buttonTextColorSource: CurrencyStyle,
    val pairText: String
) : Serializable {

    /**
     * Replaces the data class's generated toString and prints the prefix "Param" instead of the
     * class name.
     */
    override fun toString(): String =
        "Param(currencyFrom=$currencyFrom, currencyTo=$currencyTo, feePercent=$feePercent, " +
            "amountFrom=$amountFrom, amountTo=$amountTo, type=$type, " +
            "buttonColorSource=$buttonColorSource, buttonTextColorSource=$buttonTextColorSource, " +
            "pairText=$pairText)"
}
