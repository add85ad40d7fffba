/*
 * Gson request body for creating a setup for a wallet with a BigDecimal fiat amount and a day of
 * the month; paymentMethodUuid is nullable.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class NwLorlaTiaCreateSetupBody(
    @field:SerializedName("referenceId")
    val referenceId: String,
    @field:SerializedName("walletUuid")
    val walletUuid: String,
    @field:SerializedName("fiatAmount")
    val fiatAmount: BigDecimal,
    @field:SerializedName("dayOfMonth")
    val dayOfMonth: Int,
    @field:SerializedName("paymentMethodUuid")
    val paymentMethodUuid: String?
)
