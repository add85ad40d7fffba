/*
 * Models one fiat transaction record as Gson reads it from JSON, with its extra details nested in
 * NwFiatAdditionalData.
 */
package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "id" is read into uuid, the only property whose name differs from its key, and type
 * is the only nullable property.
 */
data class NwFiatTransactionDataV2(
    @field:SerializedName("id")
    val uuid: String,

    @field:SerializedName("amount")
    val amount: Double,

    @field:SerializedName("type")
    val type: FiatTransactionType?,

    @field:SerializedName("status")
    val status: FiatTransactionStatus,

    @field:SerializedName("description")
    val description: String,

    @field:SerializedName("createdAt")
    val createdAt: DateTime,

    @field:SerializedName("additionalData")
    val additionalData: NwFiatAdditionalData
)
