/*
 * Applies values from several sources to the trading screen, with `index` choosing how the untyped
 * value is cast and which views of the fragment's TradingBinding it updates. Indexes 0 to 7 handle
 * the percent, chart, chart title, auto switch, period button, empty card, event forwarding and
 * tab page; any other index is read as a price text and color pair. Since the value arrives as
 * Any?, each index must be paired with a source of the matching type, or the cast throws. Index 7
 * also swaps two child fragments inside trading_container, finding them again by tag on later
 * calls.
 */
package app.exchange.trading

import android.os.Bundle
import android.view.View
import app.currency2.CurrencyFormatter
import app.ui.label.IntToStringMapper
import app.currency.ui.getPrimaryColor
import app.databinding.TradingBinding
import app.exchange5.TradingOrdersFragment
import app.exchange8.CatchTioEvent
import app.exchange8.Percent
import app.keyboard.TextResolver
import app.support.DensityUtils
import app.support.resolveColor
import app.support.toColorInt
import app.ui.label.ChartConfig
import app.ui.label.LabelHorizontalConfig
import app.ui.label.LabelVerticalConfig
import com.jalronex.application.R
import com.jalronex.domain.entities.data.chart.TradingChartData
import com.jalronex.domain.enums.history.HistoryPeriod
import com.jalronex.domain.enums.melrizo.MelriZoType
import trading.information.TradingInformationFragment

/**
 * The suppression covers the Pair<String?, Int> cast in the last branch, whose type arguments
 * cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
class TradingObserver(private val fragment: ExchangeTradingFragment, private val index: Int) :
    (Any?) -> Unit {
    /**
     * The binding is cast to TradingBinding in each branch rather than once, so a branch touches
     * the views only when it runs.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The nullable cast lets a null Percent through, and the let then leaves the
                // percent text as it was.
                val percent = value as Percent?
                percent?.let {
                    with(fragment.binding as TradingBinding) {
                        percentText.text = percent.percent
                        // percentColorRes is a color resource id, turned into a color through the
                        // fragment before it is applied.
                        percentText.setTextColor(fragment.resolveColor(percent.percentColorRes))
                    }
                }
            }
            1 -> {
                // A null TradingChartData skips drawing, keeping the last drawn chart.
                val chartData = value as TradingChartData?
                chartData?.let {
                    chartData.apply {
                        // The chart is drawn from the data's points, timeLine and minor. The axis
                        // label and chart paddings are given in dp and converted to pixels. The
                        // main color comes from currencyFrom's primary color, and animation
                        // follows the data's isAnimationEnabled flag.
                        fragment.chartRenderer.drawChart(
                            (fragment.binding as TradingBinding).lineChart, points, timeLine, minor,
                            verticalLabelConfig = LabelVerticalConfig(
                                paddingBottom = DensityUtils.dpToPx(0),
                                mapper = { CurrencyFormatter.formatDecimal(it, 2, false) }
                            ),
                            horizontalLabelConfig = LabelHorizontalConfig(
                                paddingBottom = DensityUtils.dpToPx(0),
                                mapper = IntToStringMapper
                            ),
                            chartConfig = ChartConfig(
                                paddingStart = DensityUtils.dpToPx(168),
                                paddingTop = DensityUtils.dpToPx(80),
                                paddingEnd = DensityUtils.dpToPx(72),
                                primaryColor = fragment.currencyFrom.getPrimaryColor().toColorInt(fragment.requireContext()),
                                secondaryColor = fragment.resolveColor(R.color.colorChartSame),
                                isAnimationEnabled = isAnimationEnabled
                            ),
                        )
                    }
                }
            }
            2 -> {
                // The cast is non-null, so a null value throws here instead of being skipped.
                val textResolver = value as TextResolver
                (fragment.binding as TradingBinding).chartTitle.text = fragment.resolveText(textResolver)
            }
            3 -> {
                // This is also a non-null cast; a null Boolean throws.
                val isAutomatic = value as Boolean
                (fragment.binding as TradingBinding).switchCheckBox.setCheckedState(isAutomatic)
            }
            4 -> {
                val period = value as HistoryPeriod
                // Each known period styles its own button with its label. Any other period changes
                // nothing.
                when (period) {
                    HistoryPeriod.DAY -> {
                        with(fragment.binding as TradingBinding) {
                            fragment.applyTabStyle(dayButton, R.string.trading_history_day)
                        }
                    }
                    HistoryPeriod.WEEK -> {
                        with(fragment.binding as TradingBinding) {
                            fragment.applyTabStyle(weekButton, R.string.trading_history_week)
                        }
                    }
                    HistoryPeriod.MONTH -> {
                        with(fragment.binding as TradingBinding) {
                            fragment.applyTabStyle(mounthButton, R.string.trading_history_month)
                        }
                    }
                    HistoryPeriod.YEAR -> {
                        with(fragment.binding as TradingBinding) {
                            fragment.applyTabStyle(yearButton, R.string.trading_history_year)
                        }
                    }
                    HistoryPeriod.FIVE_YEARS -> {
                        with(fragment.binding as TradingBinding) {
                            fragment.applyTabStyle(fiveYearButton, R.string.trading_history_five_years)
                        }
                    }
                    else -> {

                    }
                }
            }
            5 -> {
                // True shows the empty card and false removes it from layout with GONE.
                val isNew = value as Boolean
                with(fragment.binding as TradingBinding) {
                    cardEmpty.visibility = if (isNew) View.VISIBLE else View.GONE
                }
            }
            6 -> {
                val melriZoType = value as MelriZoType
                // No view changes here; the type is wrapped in a CatchTioEvent and passed to the
                // fragment's sendEvent.
                fragment.sendEvent(CatchTioEvent(melriZoType))
            }
            7 -> {
                val tradingType = value as Int

                with(fragment.binding as TradingBinding) {
                    // The tab index doubles as the page selector below, so tab 0 must be the
                    // information page and tab 1 the orders page.
                    tabsLayout.selectTab(tradingType, false)
                }

                // These lookups use the same tags as the add calls below. That match is what lets
                // later switches show or hide an existing fragment instead of adding a second one.
                val statisticsFragment =
                    fragment.childFragmentManager.findFragmentByTag("TradingInformationFragment")
                val ordersFragment =
                    fragment.childFragmentManager.findFragmentByTag("TradingOrdersFragment")
                // Shows the page for the selected tab, hiding the other one and adding it on first use
                fragment.childFragmentManager.beginTransaction().apply {
                    // A tradingType other than 0 or 1 selects a tab but commits an empty
                    // transaction.
                    when (tradingType) {
                        0 -> {
                            ordersFragment?.let {
                                hide(it)
                            }
                            statisticsFragment?.let {
                                show(it)
                            } ?: run {
                                // The information fragment is created only the first time tab 0 is
                                // chosen; after that it is shown again by tag.
                                add(
                                    R.id.trading_container,
                                    TradingInformationFragment(),
                                    "TradingInformationFragment"
                                )
                            }
                        }
                        1 -> {
                            statisticsFragment?.let {
                                hide(it)
                            }
                            ordersFragment?.let {
                                show(it)
                            } ?: run {
                                add(
                                    R.id.trading_container,
                                    TradingOrdersFragment().apply {
                                        // The orders fragment gets both currencies as Serializable
                                        // arguments under the keys CURRENCY_FROM and CURRENCY_TO.
                                        val args = Bundle()
                                        args.putSerializable("CURRENCY_FROM", fragment.currencyFrom)
                                        args.putSerializable("CURRENCY_TO", fragment.currencyTo)
                                        arguments = args
                                    },
                                    "TradingOrdersFragment"
                                )
                            }
                        }
                    }
                }.commit()
            }
            else -> {
                // Every index above 7 lands here. A Pair(null, color) leaves the price text and
                // its color unchanged; the second value is a color resource id.
                val book = value as Pair<String?, Int>
                val bookValue = book.first
                val bookColor = book.second
                bookValue?.let {
                    with(fragment.binding as TradingBinding) {
                        priceText.text = bookValue
                        priceText.setTextColor(fragment.resolveColor(bookColor))
                    }
                }
            }
        }
    }
}
