package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import app.datetime.DateTime
import serialization.JsonFieldName

/**
 * The JSON key "id" maps to uuid. Type may be null, but status and additionalData are required, so
 * callers need no null check on them.
 */
data class NwFiatTransactionDataV2(
    @field:JsonFieldName("id")
    val uuid: String,

    @field:JsonFieldName("amount")
    val amount: Double,

    @field:JsonFieldName("type")
    val type: FiatTransactionType?,

    @field:JsonFieldName("status")
    val status: FiatTransactionStatus,

    @field:JsonFieldName("description")
    val description: String,

    @field:JsonFieldName("createdAt")
    val createdAt: DateTime,

    @field:JsonFieldName("additionalData")
    val additionalData: NwFiatAdditionalData
)
