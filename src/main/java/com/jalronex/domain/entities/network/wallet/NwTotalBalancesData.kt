package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * A plain class, not a data class, so no equals, hashCode or copy is generated and instances
 * compare by identity.
 */
class NwTotalBalancesData(
    @field:JsonFieldName("currencyCode")
    val currencyCode: String,

    @field:JsonFieldName("assetPnl")
    val assetPnl: List<AssetPnl>,

    @field:JsonFieldName("totalDailyPnl")
    val totalDailyPnl: Double,

    @field:JsonFieldName("changePercent")
    val changePercent: Double,

    @field:JsonFieldName("totalBalance")
    val totalBalance: Double,

    @field:JsonFieldName("totalBalanceDashboard")
    val totalBalanceDashboard: Double,

    @field:JsonFieldName("totalDailyPnlDashboard")
    val totalDailyPnlDashboard: Double,

    @field:JsonFieldName("changePercentDashboard")
    val changePercentDashboard: Double,
) {

    /**
     * Per-currency daily PnL entry. It is also a plain class with identity equality.
     */
    class AssetPnl(
        @field:JsonFieldName("currencyCode")
        val currencyCode: String,

        @field:JsonFieldName("dailyPnl")
        val dailyPnl: Double
    )
}
