/*
 * Carries a single fee percentage as an immutable value object.
 */
package com.jalronex.domain.entities.data.exchange

data class ExchangeOperationFeeData(
    val feePercentage: Double
)
