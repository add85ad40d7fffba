package app.sell.state

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

import app.exchange.order.FromLabelState
import app.keyboard.TextResolver
import app.state.BaseState

/**
 * Screen state for selling; the amounts are kept as display strings, while minAmountFrom is
 * numeric.
 */
data class SellCryptoState(
  val currencyFrom: Currency?,
  val currencyTo: Currency?,
  val amountTo: String,
  val amountFrom: String,
  val minAmountFrom: Double,
  val balance: TextResolver,
  val isMaxSet: Boolean,
  val validationError: FromLabelState?,
  val isContinueButtonEnabled: Boolean,
  val vengaLocale: VengaLocale,
  // The target amount is being recalculated (SellCryptoViewModel sets it while a quote is pending).
  val isAmountToProgress: Boolean = false,
) : BaseState() {
    // The sell screen's content (CurrencyComponents) reads these under its own names.

    /** The source amount as typed. */
    val amount: String get() = amountFrom

    /** The amount's validation error, if any. */
    val error: FromLabelState? get() = validationError

    /** The line under the amount (the balance available to sell). */
    val rateText: TextResolver get() = balance
}
