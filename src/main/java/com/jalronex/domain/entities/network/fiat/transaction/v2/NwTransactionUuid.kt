/*
 * Gson maps a JSON object's "uuid" key to the transactionUuid property.
 */
package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.google.gson.annotations.SerializedName

data class NwTransactionUuid(
    @field:SerializedName("uuid") val transactionUuid: String
)
