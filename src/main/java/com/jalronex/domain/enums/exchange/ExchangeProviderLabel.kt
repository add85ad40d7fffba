/*
 * Two provider labels that Gson maps to and from matching JSON strings.
 */
package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ExchangeProviderLabel {
    @JsonFieldName("FASTEST")
    FASTEST,

    @JsonFieldName("BEST_PRICE")
    BEST_PRICE
}
