/*
 * Event that starts buy flow flowId, typed as fiat to crypto; flowType may be null.
 */
package app.kyc2

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency

data class StartBuyCrypto(
    val flowId: String,
    val flowType: UserAcquisitionFlow.Type?,
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency.Crypto
) : FlowEvent
