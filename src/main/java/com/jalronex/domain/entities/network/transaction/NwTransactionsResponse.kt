package com.jalronex.domain.entities.network.transaction

import json.JsonFieldName

/**
 * Read from the JSON key "transactions"; each element is one of the sealed subtypes.
 */
data class NwTransactionsResponse(
    @field:JsonFieldName("uuid") val uuid: String,
    @field:JsonFieldName("transactions") val transactionList: List<NwTransactionResponse>
)
