package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Only description is optional. The amount is sent as a Double, not a decimal string.
 */
data class NwFiatWithdrawRequest(
    @field:JsonFieldName("uuid")
    val uuid: String,

    @field:JsonFieldName("receiver")
    val receiver: String,

    @field:JsonFieldName("currencyCode")
    val currencyCode: String,

    @field:JsonFieldName("amount")
    val amount: Double,

    @field:JsonFieldName("description")
    val description: String?
)
