/*
 * Reducer and callback bodies for the exchange chart view model, chosen by kind. Kinds 0, 2 and 3
 * retitle the state, and kind 1 posts an Action for the pending currency's wallet. Kind 4 maps a
 * transaction status to an event and kind 5 updates a flag. Any other kind rebuilds the rate
 * history and chart state from a screen-data and period pair.
 */
package app.exchange8

import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.screens.transaction.TradingScreenData
import com.jalronex.domain.enums.exchange.TransactionStatus
import com.jalronex.domain.enums.history.HistoryPeriod
import app.ui.navigation2.StateReducer
import app.common.FlagStateUpdater
import app.mappers.ResultMapper
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Handles ViewModel state mutations and other updates */
internal class TradingUpdateLambda(private val viewModel: ExchangeChartViewModel, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any = when (kind) {
        0 -> (p as ExchangeState).copy(title = viewModel.periodLabel)
        // let is called without a safe call, so Action is posted with a null uuid when no wallet
        // code matches pendingSystemCode.
        1 -> (p as List<WalletData>).firstOrNull { it.currency.code == viewModel.pendingSystemCode }?.uuid.let { viewModel.postEvent(Action(it)) }
        2 -> (p as ExchangeState).copy(title = viewModel.periodLabel)
        3 -> (p as ExchangeState).copy(title = viewModel.periodLabel)
        // Only SUCCESS and ERROR post events: success goes to the dashboard, and error posts
        // BluetoothProbe.
        4 -> when (p as TransactionStatus) {
            TransactionStatus.SUCCESS -> viewModel.postEvent(DashboardEvent)
            TransactionStatus.ERROR -> viewModel.postEvent(BluetoothProbe)
        }
        5 -> viewModel.updateState(FlagStateUpdater(p as Boolean, 29))
        else -> {
            val pair = p as Pair<*, *>
            val screenData: TradingScreenData = pair.first as TradingScreenData
            val period: HistoryPeriod = pair.second as HistoryPeriod
            val history = viewModel.rateHistory
            val filteredData: MutableList<Rate> = viewModel.filteredRateHistory
            val ratesForPeriods = screenData.chartData.ratesForPeriodsList
            // Uses the rate list of the first entry for the requested period and drops null rates.
            // No such entry, or no non-null rates, gives an empty list and the reset branch below.
            val priceList = ratesForPeriods.firstOrNull { it.historyPeriod == period }?.rateList?.filter { it.rate != null }
                .orEmpty()
            if (priceList.isNotEmpty()) {
                val marketRates = ResultMapper.toRateList(CollectionsKt.u(screenData.exchangeRates)).map { Rate(it.rate, it.timestamp) }
                // History is rebuilt in order: period prices first, then market rates. So last()
                // is the final market rate when any exist, and first() is the first period price.
                history.clear()
                history.addAll(priceList.map { Rate(it.rate ?: 0.0, it.timestamp) })
                history.addAll(marketRates)
                if (history.isNotEmpty()) {
                    // needsRefresh makes the full ten-minute refilter run once; later updates only
                    // replace the trailing point.
                    if (viewModel.needsRefresh) {
                        viewModel.needsRefresh = false
                        // For points at 12:00, 12:05 and 12:10 UTC, the filter keeps 12:00 and
                        // 12:10.
                        filteredData.clear()
                        // Keep only the points that fall on a ten-minute mark (UTC)
                        filteredData.addAll(history.filter { Instant.fromEpochMilliseconds(it.timestamp).toLocalDateTime(TimeZone.UTC).minute % 10 == 0 })
                        filteredData.add(history.last())
                    }
                    // The trailing point is swapped for the newest one on each update; an empty
                    // list simply gains the newest point.
                    filteredData.removeLastOrNull()
                    filteredData.add(history.last())
                    val labels = ExchangeChartViewModel.buildAxisLabels(filteredData, period)
                    viewModel.updateState(ChartDataUpdateLambda(viewModel, period, labels, 0))
                    // In alternate mode the current rate and title stay as they are, and only the
                    // chart is updated.
                    if (!viewModel.isAlternateMode) {
                        // The flag is true only when exactly one exchange rate arrived with the
                        // screen data.
                        viewModel.updateCurrentRate(history.first(), screenData.exchangeRates.size == 1)
                        viewModel.updateState(TradingUpdateLambda(viewModel, 2))
                    }
                    viewModel.historyPeriod = period
                    viewModel.updateState(StateReducer(4))
                }
            } else {
                // With no prices for the period, both history lists are cleared and the chart is
                // rebuilt from empty labels through kind 1.
                viewModel.updateState(StateReducer(5))
                filteredData.clear()
                history.clear()
                val emptyLabels = ExchangeChartViewModel.buildAxisLabels(filteredData, period)
                viewModel.updateState(ChartDataUpdateLambda(viewModel, period, emptyLabels, 1))
            }
            Unit
        }
    }
}
