/*
 * Turns a market order, the request and precomputed amounts and validation into the next sell
 * screen state. The balance line reads the view model's current market order when it has one, else
 * the given order. Currencies and the minimum amount always come from the given order.
 */
package app.sell.state

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData

import app.currency2.CurrencyFormatter
import app.exchange.order.FromLabelState
import app.keyboard.StringResource
import com.jalronex.application.R

class SellCryptoStateReducer(
  private val presenter: SellCryptoViewModel,
  private val order: ExchangeMarketOrderData,
  private val request: ExchangeMarketOrderDataResult,
  private val amountTo: String,
  private val amountFrom: String,
  private val validationError: FromLabelState?,
  private val isContinueButtonEnabled: Boolean,
) : Function1<SellCryptoState, SellCryptoState> {

  override fun invoke(state: SellCryptoState): SellCryptoState {
    val currency = (presenter.marketOrder ?: order).balanceFrom.currency
    val currencyTo = order.currencyTo
    val currencyFrom = order.currencyFrom
    // Max is set only when the amount diff is a PercentAmount.
    val isMaxSet = request.amountDiff is PercentAmount
    val balanceAmount =
      CurrencyFormatter.formatDecimal(
        amount = (presenter.marketOrder ?: order).balanceFrom.balance,
        scale = currency.minorUnit,
        false,
      )
    // Fiat balances show the currency symbol and crypto balances the code. Any other currency gets
    // no suffix.
    val symbol =
      when (currency) {
        is Currency.Fiat -> currency.symbol
        else -> (currency as? Currency.Crypto)?.code ?: ""
      }
    // Unlisted fields, such as vengaLocale and isAmountToProgress, keep their previous values.
    return state.copy(
      currencyFrom = currencyFrom,
      currencyTo = currencyTo,
      amountTo = amountTo,
      amountFrom = amountFrom,
      minAmountFrom = order.exchangeLimitData.minAmountFrom,
      balance = StringResource(R.string.transaction_one_param, "$balanceAmount $symbol"),
      isMaxSet = isMaxSet,
      validationError = validationError,
      isContinueButtonEnabled = isContinueButtonEnabled,
    )
  }
}
