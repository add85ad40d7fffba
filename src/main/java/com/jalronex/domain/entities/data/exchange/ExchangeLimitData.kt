/*
 * Holds min and max amounts for both exchange sides, plus a flag for unsupported pairs that
 * defaults to false.
 */
package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

data class ExchangeLimitData(
    val minAmountFrom: Double,
    val maxAmountFrom: Double,
    val minAmountTo: Double,
    val maxAmountTo: Double,
    val isTradingPairNotSupported: Boolean = false
) : Serializable
