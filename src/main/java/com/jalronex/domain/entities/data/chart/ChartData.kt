package com.jalronex.domain.entities.data.chart

import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.data.rate.RatePeriodData

/**
 * What a wallet or trading chart is drawn from: the wallet's balance history and the rates of each
 * history period.
 */
data class ChartData(
    val historyData: HistoryData,
    val ratesForPeriodsList: List<RatePeriodData>
)
