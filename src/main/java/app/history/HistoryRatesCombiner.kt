package app.history

import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.data.rate.RatePeriodData
import kotlin.coroutines.Continuation

/**
 * Joins a wallet's balance history and its coin's rates for every period into the chart's data
 * (WalletRateLoader's loadHistory). A wallet without a history symbol gets an empty history.
 */
@Suppress("UNCHECKED_CAST")
class HistoryRatesCombiner(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Any?, Any?) -> ChartData {

    override suspend fun invoke(history: Any?, rates: Any?): ChartData =
        ChartData(history as? HistoryData ?: HistoryData.stub(""), rates as List<RatePeriodData>)
}
