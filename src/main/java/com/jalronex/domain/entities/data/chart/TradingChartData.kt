package com.jalronex.domain.entities.data.chart

/**
 * A trading pair's rate line as the trading screen draws it: the rates, the number of decimals
 * shown, whether the line animates in (when the period was switched), and the time axis.
 */
data class TradingChartData(
    val points: List<Double?>,
    val minor: Int,
    val isAnimationEnabled: Boolean,
    val timeLine: List<Any>,
)
