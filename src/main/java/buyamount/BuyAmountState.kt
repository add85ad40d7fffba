package buyamount

import app.exchange.order.FromLabelState
import app.keyboard.TextResolver
import app.state.BaseState
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

/**
 * The buy amount screen's state: the fiat paid and the crypto bought, the two amounts as entered,
 * the amount asked for and the locale amounts are formatted in; then the buy flow's type and id, the
 * trade-only label of the crypto, the quote's least amount, the amount's error and Continue's switch.
 */
data class BuyAmountState(
    val currencyFrom: Currency.Fiat?,
    val currencyTo: Currency?,
    val amountFrom: String,
    val amountTo: String,
    val intentAmount: Double?,
    val vengaLocale: VengaLocale,
    val flowType: UserAcquisitionFlow.Type = UserAcquisitionFlow.Type.BUY_CRYPTO,
    val flowId: String = "",
    val elbeTraLabel: TextResolver? = null,
    val minAmountFrom: Double = 0.0,
    val validationError: FromLabelState? = null,
    val isContinueButtonEnabled: Boolean = false,
) : BaseState() {
    /** The view-model factory's form: amounts not yet entered are empty. */
    constructor(
        currencyFrom: Currency.Fiat?,
        currencyTo: Currency?,
        amountFrom: String?,
        amountTo: String?,
        intentAmount: Double?,
        vengaLocale: VengaLocale,
    ) : this(currencyFrom, currencyTo, amountFrom.orEmpty(), amountTo.orEmpty(), intentAmount, vengaLocale, UserAcquisitionFlow.Type.BUY_CRYPTO)
}
