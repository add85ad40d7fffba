package com.jalronex.domain.entities.network.payment

import serialization.JsonFieldName
import java.math.BigDecimal

/**
 * fiatAmount is BigDecimal so an amount like 0.10 stays exact, and paymentMethodUuid is the only
 * field that may be null.
 */
data class NwLorlaTiaCreateSetupBody(
    @field:JsonFieldName("referenceId")
    val referenceId: String,
    @field:JsonFieldName("walletUuid")
    val walletUuid: String,
    @field:JsonFieldName("fiatAmount")
    val fiatAmount: BigDecimal,
    @field:JsonFieldName("dayOfMonth")
    val dayOfMonth: Int,
    @field:JsonFieldName("paymentMethodUuid")
    val paymentMethodUuid: String?
)
