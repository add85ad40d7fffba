/*
 * Immutable state for the buy-amount screen. It holds the currency pair, the entered amounts, the
 * minimum source amount, the validation label and whether Continue is enabled.
 */
package app.buy.ui

import app.exchange.order.FromLabelState
import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

/**
 * Both amounts are kept as display strings. ConfirmCheckoutCollector parses amountFrom only at
 * checkout.
 */
data class BuyCryptoState(
    val currencyFrom: Currency?,
    val currencyTo: Currency?,
    val flowType: UserAcquisitionFlow.Type,
    val flowId: String,
    val amountTo: String,
    val elbeTraLabel: TextResolver?,
    val amountFrom: String,
    val minAmountFrom: Double,
    val validationError: FromLabelState?,
    val isContinueButtonEnabled: Boolean,
    val vengaLocale: VengaLocale
) : BaseState()
