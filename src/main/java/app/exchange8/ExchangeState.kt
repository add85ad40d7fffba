package app.exchange8

import com.jalronex.domain.entities.data.chart.TradingChartData
import com.jalronex.domain.enums.history.HistoryPeriod
import app.keyboard.TextResolver
import app.state.BaseState

/**
 * Chart data, percent and current rate may be null. Every other field is always set, including
 * rateColorRes, periodText and historyPeriod.
 */
data class ExchangeState(
    val tradingChartData: TradingChartData?,
    val percent: Percent?,
    val currentRate: String?,
    val rateColorRes: Int,
    val periodText: TextResolver,
    val isFavorite: Boolean,
    val historyPeriod: HistoryPeriod,
    val tabId: Int,
    val cardEmptyVisibility: Boolean,
    val sellEnabled: Boolean,
    /** The pair was opened from the nav bar's swap entry. */
    val isSwapInNavBar: Boolean = false,
) : BaseState()
