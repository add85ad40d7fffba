/*
 * Immutable exchange-screen state holding chart data, rate and percent texts with colour
 * resources, the history period, and the favourite, tab, card and sell flags. The companion copy
 * lets callers pass a bitmask instead of named arguments.
 */
package app.exchange8

import com.jalronex.domain.entities.data.chart.TradingChartData
import com.jalronex.domain.enums.history.HistoryPeriod
import app.keyboard.TextResolver
import app.state.BaseState

/**
 * isSwapInNavBar defaults to false and is the only field the companion copy never touches, so it
 * always keeps the passed state's value.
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
) : BaseState() {
    /**
     * Mask 5 (bits 0 and 2) keeps tradingChartData and currentRate from state and takes the other
     * eight fields from the arguments; mask 1023 keeps all ten. If bit 16 is clear with a null
     * periodText, or bit 64 is clear with a null historyPeriod, the !! throws
     * NullPointerException.
     */
    companion object {
        /**
         * [copy] as the compiled reducers call it (`ConversionMapper`): the state, its first ten
         * fields, and a mask whose set bit i keeps the state's field i.
         */
        @JvmStatic
        fun copy(
            state: ExchangeState,
            tradingChartData: TradingChartData?,
            percent: Percent?,
            currentRate: String?,
            rateColorRes: Int,
            periodText: TextResolver?,
            isFavorite: Boolean,
            historyPeriod: HistoryPeriod?,
            tabId: Int,
            cardEmptyVisibility: Boolean,
            sellEnabled: Boolean,
            mask: Int,
        ): ExchangeState = state.copy(
            tradingChartData = if (mask and 1 != 0) state.tradingChartData else tradingChartData,
            percent = if (mask and 2 != 0) state.percent else percent,
            currentRate = if (mask and 4 != 0) state.currentRate else currentRate,
            rateColorRes = if (mask and 8 != 0) state.rateColorRes else rateColorRes,
            periodText = if (mask and 16 != 0) state.periodText else periodText!!,
            isFavorite = if (mask and 32 != 0) state.isFavorite else isFavorite,
            historyPeriod = if (mask and 64 != 0) state.historyPeriod else historyPeriod!!,
            tabId = if (mask and 128 != 0) state.tabId else tabId,
            cardEmptyVisibility = if (mask and 256 != 0) state.cardEmptyVisibility else cardEmptyVisibility,
            sellEnabled = if (mask and 512 != 0) state.sellEnabled else sellEnabled,
        )
    }
}
