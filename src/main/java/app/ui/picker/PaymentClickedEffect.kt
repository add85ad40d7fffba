/*
 * Carries the buy flow's id, type and currencies from an available row tap to ExchangeActivity.
 */
package app.ui.picker

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency

data class PaymentClickedEffect(
    val flowId: String,
    val flowType: UserAcquisitionFlow.Type,
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency
) : AppPickerEntry
