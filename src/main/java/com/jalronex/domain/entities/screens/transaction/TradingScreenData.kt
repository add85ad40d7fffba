/*
 * Pairs one ChartData with a list of ExchangeRateData; as a data class, equality compares both
 * fields.
 */
package com.jalronex.domain.entities.screens.transaction

import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.rate.ExchangeRateData

data class TradingScreenData (
    val chartData: ChartData,
    val exchangeRates: List<ExchangeRateData>,
)
