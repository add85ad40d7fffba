package app.buy.ui

import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable
import java.math.BigDecimal

/**
 * What the buy screen hands the payment options: the buy flow's id, the fiat paid, the crypto
 * bought and the fiat amount. Sent in the "buy_intent" extra, so Serializable.
 */
data class BuyIntent(
    val flowId: String,
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency.Crypto,
    val amountFrom: BigDecimal,
) : Serializable
