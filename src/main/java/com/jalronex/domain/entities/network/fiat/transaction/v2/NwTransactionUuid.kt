package com.jalronex.domain.entities.network.fiat.transaction.v2

import se.b_2

/**
 * The annotated name is uuid, not transactionUuid; renaming the property leaves it unchanged.
 */
data class NwTransactionUuid(
    @field:b_2("uuid") val transactionUuid: String
)
