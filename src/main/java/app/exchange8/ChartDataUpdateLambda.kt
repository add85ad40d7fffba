/*
 * State reducer that replaces tradingChartData in ExchangeState with the rates of the view model's
 * filtered history and the axis labels given to it as rates.
 */
package app.exchange8

import com.jalronex.domain.entities.data.chart.TradingChartData
import com.jalronex.domain.enums.history.HistoryPeriod

/** Sets the chart data built from the filtered rate history */
internal class ChartDataUpdateLambda(private val viewModel: ExchangeChartViewModel, private val period: HistoryPeriod, private val rates: List<Any>, private val kind: Int) : Function1<Any, Any> {
    /**
     * The period flag is computed when the reducer runs, so it is true if historyPeriod differs
     * from period at that moment; kind 0 and every other kind build the same copy.
     */
    override fun invoke(p: Any): Any = when (kind) {
        0 ->
            (p as ExchangeState).copy(
                tradingChartData = TradingChartData(viewModel.filteredRateHistory.map { it.rate }, 6, period != viewModel.historyPeriod, rates)
            )
        else ->
            (p as ExchangeState).copy(
                tradingChartData = TradingChartData(viewModel.filteredRateHistory.map { it.rate }, 6, period != viewModel.historyPeriod, rates)
            )
    }
}
