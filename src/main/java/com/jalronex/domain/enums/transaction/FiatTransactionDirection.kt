/*
 * Fiat transaction directions that Gson maps from SENT and RECEIVED.
 */
package com.jalronex.domain.enums.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class FiatTransactionDirection {
    @JsonFieldName("SENT")
    SENT,

    @JsonFieldName("RECEIVED")
    RECEIVED,
}
