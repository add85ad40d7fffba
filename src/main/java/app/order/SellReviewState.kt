/*
 * Holds everything the sell review screen shows: formatted text rows, the currency pair and the
 * amounts. Every field has an empty or zero default, so a state can be built before any data
 * arrives. A static copy with a bit mask lets callers replace only some of the first eight fields.
 */
package app.order

import app.keyboard.EmptyText
import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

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
    @JvmField
    val intentAmount: Double = 0.0,
    val amountTo: String = "",
    val amountFrom: Double = 0.0
) : BaseState() {

    /**
     * Every field appears, so a logged state shows the whole screen.
     */
    override fun toString(): String =
        "ReviewSellState(title=$title, youGetText=$youGetText, transactionFeeText=$transactionFeeText, " +
            "withdrawalFeeText=$withdrawalFeeText, expectedAmountText=$expectedAmountText, " +
            "withdrawalAccount=$withdrawalAccount, vengaLocale=$vengaLocale, currencyFrom=$currencyFrom, " +
            "currencyTo=$currencyTo, intentAmount=$intentAmount, amountTo=$amountTo, amountFrom=$amountFrom)"

    /**
     * Example: mask 254 has only bit 0 clear, so title takes the argument and the other seven
     * fields are kept. Every cleared bit except 128 needs a non-null argument, or the !! throws
     * NullPointerException. A cleared bit 128 may set currencyFrom to null.
     */
    companion object {
        /**
         * [copy] as the compiled reducers call it (`ConversionMapper`): the state, its first eight
         * fields, and a mask whose set bit i keeps the state's field i (the fields after the eighth
         * are always kept).
         */
        @JvmStatic
        fun copy(
            state: SellReviewState,
            title: TextResolver?,
            youGetText: String?,
            transactionFeeText: String?,
            withdrawalFeeText: String?,
            expectedAmountText: String?,
            withdrawalAccount: TextResolver?,
            vengaLocale: VengaLocale?,
            currencyFrom: Currency?,
            mask: Int,
        ): SellReviewState = state.copy(
            title = if (mask and 1 != 0) state.title else title!!,
            youGetText = if (mask and 2 != 0) state.youGetText else youGetText!!,
            transactionFeeText = if (mask and 4 != 0) state.transactionFeeText else transactionFeeText!!,
            withdrawalFeeText = if (mask and 8 != 0) state.withdrawalFeeText else withdrawalFeeText!!,
            expectedAmountText = if (mask and 16 != 0) state.expectedAmountText else expectedAmountText!!,
            withdrawalAccount = if (mask and 32 != 0) state.withdrawalAccount else withdrawalAccount!!,
            vengaLocale = if (mask and 64 != 0) state.vengaLocale else vengaLocale!!,
            currencyFrom = if (mask and 128 != 0) state.currencyFrom else currencyFrom,
        )
    }
}
