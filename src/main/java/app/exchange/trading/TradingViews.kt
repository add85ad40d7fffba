package app.exchange.trading

import android.widget.ImageView
import android.widget.TextView
import app.databinding.TradingBinding
import app.draw.CurrencyStyle
import app.exchange8.ExchangeState
import app.ui.navigation.Tab
import com.jalronex.application.R
import com.jalronex.application.view.AppCheckBox
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.tab.AppTabLayout
import com.jalronex.application.view.toolbar.AppToolbar
import com.jalronex.core_ui.views.nestedscrollvew.LockableNestedScrollView
import app.databinding.ExchangeItem
import app.exchange.order.OrderType
import com.jalronex.domain.enums.history.HistoryPeriod

/*
 * The trading screen's views and state under the names ExchangeTradingFragment reads them by. The
 * layout (TradingBinding) holds the five period buttons day, week, month, year and five years in
 * that order; the fragment's period12h ... periodAll are those buttons in the same order, matching
 * HistoryPeriod.H12 ... All.
 */

internal val TradingBinding.toolbar: AppToolbar get() = topBar
internal val TradingBinding.scrollView: LockableNestedScrollView get() = nestedContainer
internal val TradingBinding.tabLayout: TradingTabs get() = TradingTabs(tabsLayout)
internal val TradingBinding.period12h: TextView get() = dayButton
internal val TradingBinding.period24h: TextView get() = weekButton
internal val TradingBinding.period1w: TextView get() = mounthButton
internal val TradingBinding.period1m: TextView get() = yearButton
internal val TradingBinding.periodAll: TextView get() = fiveYearButton
internal val TradingBinding.buttonBuy: AppButton get() = buyButton
internal val TradingBinding.buttonSell: AppButton get() = sellButton
internal val TradingBinding.swSyncBtl: AppCheckBox get() = switchCheckBox
internal val TradingBinding.textCodeFrom: TextView get() = pairFromText
internal val TradingBinding.textCodeTo: TextView get() = pairToText
internal val TradingBinding.textPeriod: TextView get() = chartTitle

/** The order tabs of the trading screen: a tab's id is its index (the OrderType ordinal). */
internal class TradingTabs(private val layout: AppTabLayout) {
    fun addTab(tab: Tab) = layout.addTab(tab)

    /** The listener gets the selected tab (its tag is its id). */
    fun setOnTabSelectedListener(listener: (Tab?) -> Unit) =
        layout.setOnTabSelectedListener { id -> listener(Tab(id, "")) }

    /** Selects the tab without telling the listener (the state already holds it). */
    fun selectTab(index: Int) = layout.selectTab(index, false)
}

/** A tab's tag: its id. */
internal val Tab.tag: Int get() = id

/** Colours the button: [mainBackground] behind it and [textColor] on it. */
internal fun AppButton.applyStyle(mainBackground: CurrencyStyle, textColor: CurrencyStyle?) =
    setBackgroundColorSource(mainBackground, textColor)

/** Fades the toolbar's bottom shadow in as the content scrolls under it (0 to 255). */
internal fun AppToolbar.updateShadowAlpha(alpha: Int) {
    val divider = findViewById<ImageView>(R.id.venga_toolbar_divider) ?: return
    divider.imageAlpha = alpha
    setDividerVisibility(alpha > 0)
}

internal val ExchangeState.isSellEnabled: Boolean get() = sellEnabled
internal val ExchangeState.isSellButtonEnabled: Boolean get() = sellEnabled

/** The trading screen never disables buying. */
internal val ExchangeState.isBuyEnabled: Boolean get() = true

/** The favourite switch: the trading screen always offers it. */
internal val ExchangeState.isSyncWalletAvailable: Boolean get() = true
internal val ExchangeState.isSyncWallet: Boolean get() = isFavorite
internal val ExchangeState.period: TradingPeriod
    get() = TradingPeriod.entries.firstOrNull { it.historyPeriod == historyPeriod } ?: TradingPeriod.H12

/** The order tab's side: the tabs are tagged with OrderType ordinals. */
internal val ExchangeState.orderType: OrderType get() = OrderType.entries.getOrElse(tabId) { OrderType.BUY }

/**
 * The trading screen's five period tabs, as its fragment names them, in the order of the tabs:
 * each stands for the history period its button shows.
 */
enum class TradingPeriod(val historyPeriod: HistoryPeriod) {
    H12(HistoryPeriod.DAY),
    H24(HistoryPeriod.WEEK),
    W1(HistoryPeriod.MONTH),
    M1(HistoryPeriod.YEAR),
    All(HistoryPeriod.FIVE_YEARS),
}

/*
 * The token information card's figures, in the order the card lists them (the layout's market card
 * rows, top to bottom).
 */
internal val ExchangeItem.textMarketCap: TextView get() = depositTopTextView
internal val ExchangeItem.textTotalSupply: TextView get() = depositBottomTextView
internal val ExchangeItem.textCirculatingSupply: TextView get() = feeTextView
internal val ExchangeItem.textCirculatingSupplyPercent: TextView get() = startTextView
internal val ExchangeItem.textVolume24h: TextView get() = chartPeriodTextView
internal val ExchangeItem.textVolume24hPercent: TextView get() = amountTextView
internal val ExchangeItem.textAbout: TextView get() = aboutText

/** The chart's values (points without a rate are left out). */
internal val ExchangeState.chartPoints: List<Double> get() = tradingChartData?.points.orEmpty().filterNotNull()

/**
 * The trading screen's treasure-hunt overlay as the compiled screen builds it (ActionInvoker case
 * 20): hunt item 3 laid over the activity's decor view; a catch goes to the view model as a
 * CatchTioEvent (TradingObserver kind 6).
 */
internal fun MelriZoOverlay(fragment: ExchangeTradingFragment): app.selnerio.MelriZoOverlay =
    app.selnerio.MelriZoOverlay(
        fragment.requireActivity().window.decorView as android.view.ViewGroup,
        com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_3,
    ) { type -> fragment.sendEvent(app.exchange8.CatchTioEvent(type)) }
