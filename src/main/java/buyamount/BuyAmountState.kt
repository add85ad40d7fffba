package buyamount

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

/**
 * The buy amount screen's state: the fiat paid and the crypto bought, the two amounts as entered,
 * the amount asked for and the locale amounts are formatted in.
 */
data class BuyAmountState(
    val currencyFrom: Currency.Fiat?,
    val currencyTo: Currency?,
    val amountFrom: String?,
    val amountTo: String?,
    val intentAmount: Double?,
    val vengaLocale: VengaLocale,
) : BaseState()
