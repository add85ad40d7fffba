/*
 * Produces a new fiat withdraw state with the fee and final amount formatted in the given fiat
 * currency. It is built from fixed numbers and applied as a function to the current state. It
 * returns a copy in which only fee, finalAmount and isFinalAmountActive change.
 */
package app.binding

import app.currency2.CurrencyFormatter
import app.value.EmptyValue
import app.value.StringValue
import app.value.ValueSource
import com.jalronex.domain.entities.data.currency.Currency

class FeeStateUpdater(
    private val amount : Double,
    private val feeAmount : Double,
    private val currency : Currency.Fiat,
    private val finalAmount : Double
): Function1<FiatWithdrawState, FiatWithdrawState> {
    override fun invoke(currentState: FiatWithdrawState): FiatWithdrawState {
        val fee : ValueSource
        // With a zero amount and a positive fee, the fee is hidden. For example, amount 0.0 with
        // fee 1.5 gives EmptyValue, while amount 0.0 with fee 0.0 is still formatted.
        if ((amount == 0.0) && (feeAmount > 0.0)) {
            fee = EmptyValue
        } else {
            val feeString = CurrencyFormatter.formatFiatWithCode(fiat = currency, amount = feeAmount)
            fee = StringValue(value = feeString)
        }
        // The final amount is active only when it is strictly above zero.
        return currentState.copy(
            fee = fee,
            finalAmount = CurrencyFormatter.formatFiatWithCode(fiat = currency, amount = finalAmount),
            isFinalAmountActive = (finalAmount > 0.0)
        )
    }
}
