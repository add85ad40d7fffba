/*
 * Carries the market figures already as strings, plus one Int field, volume24hPercentColorRes,
 * kept beside the 24-hour volume percent.
 */
package com.jalronex.domain.entities.screens.transaction

data class TradingInfoScreenData (
    val marketCap: String,
    val totalSupply: String,
    val circulatingSupplyValue: String,
    val circulatingSupplyPercent: String,
    val volume24hPercent: String,
    val volume24hValue: String,
    val aboutText: String,
    val volume24hPercentColorRes: Int,
)
