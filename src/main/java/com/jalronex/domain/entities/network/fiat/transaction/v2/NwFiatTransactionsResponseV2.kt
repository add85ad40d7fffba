package com.jalronex.domain.entities.network.fiat.transaction.v2

import se.b_2

/**
 * Wraps the transaction list under the annotated name items, nothing else.
 */
data class NwFiatTransactionsResponseV2(
    @field:b_2("items") val items: List<NwFiatTransactionDataV2>
)
