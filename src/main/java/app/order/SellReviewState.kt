package app.order

import app.keyboard.EmptyText
import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

/**
 * Screen state for the sell review. Defaults describe an empty review with no currencies chosen
 * and zero amounts.
 */
data class SellReviewState(
    val title: TextResolver = EmptyText,
    val youGetText: String = "",
    val transactionFeeText: String = "",
    val withdrawalFeeText: String = "",
    val expectedAmountText: String = "",
    val withdrawalAccount: TextResolver = EmptyText,
    val vengaLocale: VengaLocale = VengaLocale.English,
    val currencyFrom: Currency? = null,
    val currencyTo: Currency? = null,
    val intentAmount: Double = 0.0,
    val amountTo: String = "",
    val amountFrom: Double = 0.0
) : BaseState() {

    /**
     * Lists every field under the label ReviewSellState, so a new constructor field must also be
     * added here by hand.
     */
    override fun toString(): String =
        "ReviewSellState(title=$title, youGetText=$youGetText, transactionFeeText=$transactionFeeText, " +
            "withdrawalFeeText=$withdrawalFeeText, expectedAmountText=$expectedAmountText, " +
            "withdrawalAccount=$withdrawalAccount, vengaLocale=$vengaLocale, currencyFrom=$currencyFrom, " +
            "currencyTo=$currencyTo, intentAmount=$intentAmount, amountTo=$amountTo, amountFrom=$amountFrom)"
}
