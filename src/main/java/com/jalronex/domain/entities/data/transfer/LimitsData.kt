/*
 * Serializable transfer limits, with nullable crypto and fiat bounds and remaining daily amount,
 * per network and currency.
 */
package com.jalronex.domain.entities.data.transfer

import java.io.Serializable

data class LimitsData(
    val min: Double?,
    val max: Double?,
    val minFiat: Double?,
    val maxFiat: Double?,
    val dailyRemainingAmount: Double?,
    val blockchainNetwork: String,
    val currencyCode: String
) : Serializable
