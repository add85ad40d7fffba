/*
 * Event starting a sale; unlike StartBuyCrypto, both currencies accept any Currency.
 */
package app.kyc2

import com.jalronex.domain.entities.data.currency.Currency

data class StartSellCrypto(
    val currencyFrom: Currency,
    val currencyTo: Currency
) : FlowEvent
