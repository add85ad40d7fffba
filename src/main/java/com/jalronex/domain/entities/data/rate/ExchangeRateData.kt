/*
 * Holds non-null rate, change and delta for a currency pair given as code strings.
 */
package com.jalronex.domain.entities.data.rate

data class ExchangeRateData(
    val sourceCurrency: String,
    val targetCurrency: String,
    val rate: Double,
    val change: Double,
    val delta: Double,
    val timestamp: Long,
)
