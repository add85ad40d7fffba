/*
 * Inflates the trading layout and collects its views into a TradingBinding. The layout is inflated
 * unattached and added to the parent only when asked. The views are then looked up one at a time
 * in a fixed order. Before each lookup the id is written to `id`, so when a lookup returns null
 * the nested ifs fall through to the final throw with `id` naming the first missing view. Six of
 * the looked-up views are only checked for presence and are not stored in the binding. The root
 * must be a LinearLayout.
 */
package app.exchange.trading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TradingBinding
import views.ViewFinder
import com.google.android.material.card.MaterialCardView
import com.jalronex.application.R
import com.jalronex.application.view.AppCheckBox
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.image.CoinImageView
import com.jalronex.application.view.tab.AppTabLayout
import com.jalronex.application.view.toolbar.AppToolbar
import com.jalronex.core_ui.views.chart.LineChart
import com.jalronex.core_ui.views.nestedscrollvew.LockableNestedScrollView

/**
 * As a function object it can be passed as a value wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> TradingBinding is taken.
 */
object TradingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TradingBinding {
    /**
     * Returns a binding only when every required view is found; otherwise it never returns
     * normally and throws.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TradingBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the final LinearLayout cast relies on; attaching is done by hand below.
        val view = inflater.inflate(R.layout.trading, parent, false)
        if (attachToParent) {
            // With attachToParent true and a null parent, the `!!` throws here, before any view is
            // looked up.
            parent!!.addView(view)
        }
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.action_container
        // action_container is checked for presence only and is not kept in the binding.
        if (ViewFinder.findChildViewById(view, R.id.action_container) as ConstraintLayout? != null) {
            id = R.id.buy_button
            // Each cast is to a nullable type, so a missing view gives null and falls through to
            // the throw; a view of another class throws ClassCastException instead of the
            // missing-view message.
            val buyButton = ViewFinder.findChildViewById(view, R.id.buy_button) as AppButton?
            if (buyButton != null) {
                // card_empty is the card that TradingObserver shows or hides for a new pair.
                id = R.id.card_empty
                val cardEmpty = ViewFinder.findChildViewById(view, R.id.card_empty) as MaterialCardView?
                if (cardEmpty != null) {
                    id = R.id.chart_title
                    // chart_title receives the text that TradingObserver resolves from a
                    // TextResolver.
                    val chartTitle = ViewFinder.findChildViewById(view, R.id.chart_title) as TextView?
                    if (chartTitle != null) {
                        id = R.id.coin_image
                        val coinImage = ViewFinder.findChildViewById(view, R.id.coin_image) as CoinImageView?
                        if (coinImage != null) {
                            // day_button is the first of the five period buttons that
                            // TradingObserver styles when the history period changes.
                            id = R.id.day_button
                            val dayButton = ViewFinder.findChildViewById(view, R.id.day_button) as TextView?
                            if (dayButton != null) {
                                id = R.id.empty_image
                                // empty_image is checked for presence only.
                                if (ViewFinder.findChildViewById(view, R.id.empty_image) as AppCompatImageView? != null) {
                                    id = R.id.empty_subtitle
                                    // empty_subtitle is checked for presence only.
                                    if (ViewFinder.findChildViewById(view, R.id.empty_subtitle) as AppCompatTextView? != null) {
                                        id = R.id.empty_title
                                        // empty_title is checked for presence only.
                                        if (ViewFinder.findChildViewById(view, R.id.empty_title) as AppCompatTextView? != null) {
                                            id = R.id.five_year_button
                                            // five_year_button is used for
                                            // HistoryPeriod.FIVE_YEARS in TradingObserver.
                                            val fiveYearButton = ViewFinder.findChildViewById(view, R.id.five_year_button) as TextView?
                                            if (fiveYearButton != null) {
                                                id = R.id.trading_container
                                                // trading_container is checked but not stored.
                                                // TradingObserver adds the information and orders
                                                // child fragments into it by this id, so it must
                                                // exist when those transactions run.
                                                if (ViewFinder.findChildViewById(view, R.id.trading_container) as FrameLayout? != null) {
                                                    id = R.id.line_chart
                                                    // line_chart is the view that the fragment's
                                                    // chartRenderer draws into when new chart data
                                                    // arrives.
                                                    val lineChart = ViewFinder.findChildViewById(view, R.id.line_chart) as LineChart?
                                                    if (lineChart != null) {
                                                        id = R.id.line_chart_periods
                                                        // line_chart_periods is checked for presence only;
                                                        // the period buttons are looked up one by one around
                                                        // it.
                                                        if (ViewFinder.findChildViewById(view, R.id.line_chart_periods) as LinearLayout? != null) {
                                                            id = R.id.mounth_button
                                                            // The id and variable keep the spelling mounth; the
                                                            // binding passes this view where TradingObserver
                                                            // handles HistoryPeriod.MONTH.
                                                            val mounthButton = ViewFinder.findChildViewById(view, R.id.mounth_button) as TextView?
                                                            if (mounthButton != null) {
                                                                id = R.id.nested_container
                                                                // nested_container is the scroll view that
                                                                // TradingScrollListener measures. That listener
                                                                // reads its height and its first child's height to
                                                                // detect the bottom.
                                                                val nestedContainer = ViewFinder.findChildViewById(view, R.id.nested_container) as LockableNestedScrollView?
                                                                if (nestedContainer != null) {
                                                                    id = R.id.pair_from_text
                                                                    // pair_from_text and pair_to_text are required, but
                                                                    // nothing in these files writes to them.
                                                                    val pairFromText = ViewFinder.findChildViewById(view, R.id.pair_from_text) as TextView?
                                                                    if (pairFromText != null) {
                                                                        id = R.id.pair_to_text
                                                                        val pairToText = ViewFinder.findChildViewById(view, R.id.pair_to_text) as TextView?
                                                                        if (pairToText != null) {
                                                                            id = R.id.percent_text
                                                                            // percent_text shows the percent string and its
                                                                            // color from a Percent value.
                                                                            val percentText = ViewFinder.findChildViewById(view, R.id.percent_text) as TextView?
                                                                            if (percentText != null) {
                                                                                id = R.id.price_text
                                                                                // price_text shows the book value and its color from
                                                                                // the pair that TradingObserver receives for any
                                                                                // index above 7.
                                                                                val priceText = ViewFinder.findChildViewById(view, R.id.price_text) as TextView?
                                                                                if (priceText != null) {
                                                                                    id = R.id.sell_button
                                                                                    val sellButton = ViewFinder.findChildViewById(view, R.id.sell_button) as AppButton?
                                                                                    if (sellButton != null) {
                                                                                        id = R.id.switch_check_box
                                                                                        // switch_check_box has its checked state set from a
                                                                                        // Boolean by TradingObserver.
                                                                                        val switchCheckBox = ViewFinder.findChildViewById(view, R.id.switch_check_box) as AppCheckBox?
                                                                                        if (switchCheckBox != null) {
                                                                                            id = R.id.tabs_layout
                                                                                            // tabs_layout selects the tab whose index
                                                                                            // TradingObserver also uses to choose the child
                                                                                            // page, 0 or 1.
                                                                                            val tabsLayout = ViewFinder.findChildViewById(view, R.id.tabs_layout) as AppTabLayout?
                                                                                            if (tabsLayout != null) {
                                                                                                id = R.id.top_bar
                                                                                                val topBar = ViewFinder.findChildViewById(view, R.id.top_bar) as AppToolbar?
                                                                                                if (topBar != null) {
                                                                                                    id = R.id.week_button
                                                                                                    // week_button and year_button are the last two
                                                                                                    // lookups; only after year_button is found is a
                                                                                                    // binding built.
                                                                                                    val weekButton = ViewFinder.findChildViewById(view, R.id.week_button) as TextView?
                                                                                                    if (weekButton != null) {
                                                                                                        id = R.id.year_button
                                                                                                        val yearButton = ViewFinder.findChildViewById(view, R.id.year_button) as TextView?
                                                                                                        if (yearButton != null) {
                                                                                                            // Arguments are positional, so their order must
                                                                                                            // match the TradingBinding constructor exactly.
                                                                                                            // Swapping two views of the same type, such as two
                                                                                                            // TextViews, would still compile. The root cast
                                                                                                            // throws ClassCastException if the layout's root is
                                                                                                            // not a LinearLayout.
                                                                                                            return TradingBinding(
                                                                                                                view as LinearLayout,
                                                                                                                buyButton,
                                                                                                                cardEmpty,
                                                                                                                chartTitle,
                                                                                                                coinImage,
                                                                                                                dayButton,
                                                                                                                fiveYearButton,
                                                                                                                lineChart,
                                                                                                                mounthButton,
                                                                                                                nestedContainer,
                                                                                                                pairFromText,
                                                                                                                pairToText,
                                                                                                                percentText,
                                                                                                                priceText,
                                                                                                                sellButton,
                                                                                                                switchCheckBox,
                                                                                                                tabsLayout,
                                                                                                                topBar,
                                                                                                                weekButton,
                                                                                                                yearButton
                                                                                                            )
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, so `id` holds the first missing view's id. For
        // example, if card_empty is absent, `id` was last set to R.id.card_empty and that name is
        // reported. getResourceName returns the full package:type/entry form.
        val missingId = view.resources.getResourceName(id)
        // The throw is a NullPointerException carrying the resource name rather than a custom
        // exception type.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
