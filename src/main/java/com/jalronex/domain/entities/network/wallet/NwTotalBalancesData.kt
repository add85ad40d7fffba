/*
 * Gson model of total balances in one currency code, with daily PnL per asset plus totals and
 * change percentages, each also given in a dashboard variant.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so instances compare by identity and have no copy.
 */
class NwTotalBalancesData(
    @field:SerializedName("currencyCode")
    val currencyCode: String,

    @field:SerializedName("assetPnl")
    val assetPnl: List<AssetPnl>,

    @field:SerializedName("totalDailyPnl")
    val totalDailyPnl: Double,

    @field:SerializedName("changePercent")
    val changePercent: Double,

    @field:SerializedName("totalBalance")
    val totalBalance: Double,

    @field:SerializedName("totalBalanceDashboard")
    val totalBalanceDashboard: Double,

    @field:SerializedName("totalDailyPnlDashboard")
    val totalDailyPnlDashboard: Double,

    @field:SerializedName("changePercentDashboard")
    val changePercentDashboard: Double,
) {

    /**
     * Daily PnL of one asset, identified by its currency code.
     */
    class AssetPnl(
        @field:SerializedName("currencyCode")
        val currencyCode: String,

        @field:SerializedName("dailyPnl")
        val dailyPnl: Double
    )
}
