/*
 * Totals in one currencyCode: per-asset PnL keyed by string, daily PnL, change percent and total
 * balance, the last three also as separate dashboard values.
 */
package com.jalronex.domain.entities.data.wallet

import com.jalronex.domain.entities.data.currency.CurrencyCode

data class TotalBalancesData(
    val currencyCode: CurrencyCode,
    val assetPnl: Map<String, Double>,
    val totalDailyPnl: Double,
    val changePercent: Double,
    val totalBalance: Double,
    val totalBalanceDashboard: Double,
    val totalDailyPnlDashboard: Double,
    val changePercentDashboard: Double
)
