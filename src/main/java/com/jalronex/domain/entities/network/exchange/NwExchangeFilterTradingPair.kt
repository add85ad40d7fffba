/*
 * Holds one favorite trading pair: source and target currency strings plus an
 * ExchangeOperationType, bound by Gson field names.
 */
package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwExchangeFilterTradingPair(
    @JsonFieldName("sourceCurrency") val sourceCurrency: String,
    @JsonFieldName("targetCurrency") val targetCurrency: String,
    @JsonFieldName("operationType") val operationType: ExchangeOperationType,
)
