package com.jalronex.domain.entities.network.exchange

import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.google.gson.annotations.SerializedName

/**
 * One trading pair tied to an operation type. All three fields are non-null.
 */
data class NwExchangeFilterTradingPair(
    @SerializedName("sourceCurrency") val sourceCurrency: String,
    @SerializedName("targetCurrency") val targetCurrency: String,
    @SerializedName("operationType") val operationType: ExchangeOperationType,
)
