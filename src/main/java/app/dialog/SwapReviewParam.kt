/*
 * Carries the values the swap review sheet displays and travels as a Serializable argument.
 * toString prints every field under the name Param.
 */
package app.dialog

import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable

data class SwapReviewParam(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val feePercent: String,
    val amountFrom: String,
    val amountTo: String,
    val coinCode: String,
    val pairText: String
) : Serializable {
    override fun toString(): String =
        "Param(currencyFrom=$currencyFrom, currencyTo=$currencyTo, feePercent=$feePercent, amountFrom=$amountFrom, amountTo=$amountTo, coinCode=$coinCode, pairText=$pairText)"
}
