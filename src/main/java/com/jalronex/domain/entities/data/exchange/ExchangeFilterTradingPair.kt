/*
 * Identifies a trading pair by source and target currency codes and an operation type.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.enums.exchange.ExchangeOperationType

data class ExchangeFilterTradingPair(
    val sourceCurrencyCode: String,
    val targetCurrencyCode: String,
    val operationType: ExchangeOperationType
)
