/*
 * Gson maps the JSON "items" array into a list of fiat transaction entries.
 */
package com.jalronex.domain.entities.network.fiat.transaction.v2

import com.google.gson.annotations.SerializedName

data class NwFiatTransactionsResponseV2(
    @field:SerializedName("items") val items: List<NwFiatTransactionDataV2>
)
