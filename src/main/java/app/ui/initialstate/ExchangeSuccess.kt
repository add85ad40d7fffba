/*
 * Serializable initial state for an exchange success, keyed by wallet and transaction UUID. The
 * fixed SerialName keeps its encoded type name independent of this package.
 */
package app.ui.initialstate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity.ChildConfig.ExchangeSuccess")
data class ExchangeSuccess(
    val walletUuid: String,
    val transactionUuid: String
) : InitialState()
