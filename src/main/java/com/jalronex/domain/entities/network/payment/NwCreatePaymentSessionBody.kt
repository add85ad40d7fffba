/*
 * Gson request body for opening a payment session, naming the wallet, the fiat amount and
 * currency, the blockchain network and the crypto currency.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * fiatAmount is a BigDecimal, so the decimal amount is kept exact rather than rounded to a double;
 * paymentMethodUuid is the only nullable field.
 */
data class NwCreatePaymentSessionBody(
    @SerializedName("referenceId")
    val referenceId: String,
    @SerializedName("walletUuid")
    val walletUuid: String,
    @SerializedName("fiatAmount")
    val fiatAmount: BigDecimal,
    @SerializedName("fiatCurrency")
    val fiatCurrency: String,
    @SerializedName("blockchainNetwork")
    val blockchainNetwork: String,
    @SerializedName("cryptoCurrency")
    val cryptoCurrency: String,
    @SerializedName("paymentMethodUuid")
    val paymentMethodUuid: String?,
)
