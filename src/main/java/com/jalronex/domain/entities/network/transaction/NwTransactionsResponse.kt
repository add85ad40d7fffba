/*
 * Holds one response uuid and its transaction list, bound to JSON keys through Gson.
 */
package com.jalronex.domain.entities.network.transaction

import com.google.gson.annotations.SerializedName

data class NwTransactionsResponse(
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("transactions") val transactionList: List<NwTransactionResponse>
)
