package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as b_2
import java.math.BigDecimal

/**
 * fiatAmount is a BigDecimal, unlike the Double fee values; paymentMethodUuid is the only field
 * allowed null.
 */
data class NwCreatePaymentSessionBody(
    @b_2("referenceId")
    val referenceId: String,
    @b_2("walletUuid")
    val walletUuid: String,
    @b_2("fiatAmount")
    val fiatAmount: BigDecimal,
    @b_2("fiatCurrency")
    val fiatCurrency: String,
    @b_2("blockchainNetwork")
    val blockchainNetwork: String,
    @b_2("cryptoCurrency")
    val cryptoCurrency: String,
    @b_2("paymentMethodUuid")
    val paymentMethodUuid: String?,
)
