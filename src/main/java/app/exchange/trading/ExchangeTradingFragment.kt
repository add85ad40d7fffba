/*
 * Drives the trading screen for one currency pair by turning taps into ExchangeTradingEvent values
 * for ExchangeChartViewModel and redrawing views from slices of ExchangeState. onViewCreated must
 * run first: it reads both currencies from the arguments, builds the shared period selector
 * drawable and sets up the chart before the observers start. The state drives the price, the chart
 * points, the chosen period, the order-type tab, the button flags and which child page is visible.
 * One-off effects come back through handleScreenAction, which fills the information page or opens
 * other activities. The child pages live in R.id.trading_container and are found by their string
 * tags.
 */
package app.exchange.trading

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.core.os.bundleOf
import app.exchange5.TradingOrdersFragment
import androidx.fragment.app.viewModels
import app.currency.ui.getCryptoAsset as getAsset
import app.currency.ui.getButtonTextColor
import app.currency.ui.getCoinImages
import app.currency.ui.getPrimaryColor
import app.currency.ui.getSecondaryColor
import app.databinding.TradingBinding
import app.draw.ColorResource
import app.draw.Hex as HexColor
import app.events.ExchangeResultMode
import app.events.VpnCheck
import app.exchange8.ExchangeChartViewModel
import app.exchange8.ExchangeTradingEffect
import app.exchange8.ExchangeTradingEvent
import app.exchange.trading.TradingPeriod as HistoryPeriod
import app.exchange.order.OrderType
import app.graphics.BadgeDrawableBuilder
import app.graphics.BadgeDrawable
import app.graphics.Stroke
import app.support.DensityUtils
import app.support.resolveColor as getColorCompat
import app.support.resolveColor
import app.support.startActivityFor
import app.support.toColor as toChartLineColors
import app.selnerio.MelriZoOverlay
import app.ui.label.ChartConfig
import app.ui.label.ChartDashTileConfig
import app.ui.label.ChartEndingCircleConfig
import app.ui.label.GradientConfig
import app.ui.navigation.Tab as NavigationTab
import app.ui.navigation2.BaseScreenFragment
import app.ui.shell.CryptoScenario
import app.viewmodel2.ViewModelStoreProviderFactory
import chart.ChartRenderer
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.exchange.order.ExchangeMarketOrderActivity
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import kotlin.math.min
import app.analytics.ScreenInfo
import effects.UiEvent
import trading.information.TradingInformationFragment
import app.exchange8.ExchangeState
import app.ui.navigation2.StateView
import app.exchange8.fillIntent

class ExchangeTradingFragment : BaseScreenFragment(
    TradingBinding::inflate
), StateView<ExchangeState> {

    /**
     * The base class owns the inflated binding, and this getter narrows it to the screen's own
     * binding type.
     */
    override val binding: TradingBinding get() = super.binding as TradingBinding

    /**
     * Mirrors the isSwapInNavBar flag from the state (see the observer below); nothing in this
     * class reads it back.
     */
    var isSwapMode: Boolean = false

    /**
     * The view model comes from the shared factory and is kept across configuration changes, so
     * state and events outlive a rotation of this fragment.
     */
    private val viewModel: ExchangeChartViewModel by viewModels(
        factoryProducer = { ViewModelStoreProviderFactory }
    )

    /**
     * Both currencies are set from the arguments in onViewCreated, so reading them any earlier
     * throws.
     */
    lateinit var currencyTo: Currency

    lateinit var currencyFrom: Currency

    /**
     * One drawable instance, built in onViewCreated and moved by applyTabStyle onto whichever
     * period tab is active.
     */
    lateinit var selectorPattern: BadgeDrawable

    private val chartConfigurator = ChartRenderer()

    /**
     * Lazy, so the overlay is only created the first time a ShowTioEffect arrives.
     */
    private val melriZoRouter by lazy { MelriZoOverlay(this) }

    override fun getScreenInfo(): ScreenInfo {
        return ScreenInfo.EXCHANGE_TRADING
    }

    override val eventViewModel: ExchangeChartViewModel get() {
        return viewModel
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume so the sell flag is recomputed after returning from another screen;
        // the isSellEnabled observer then shows or hides the sell button.
        sendEvent(ExchangeTradingEvent.SellEnabledProperty)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        currencyTo = requireArguments().getSerializable("CURRENCY_TO") as Currency
        currencyFrom = requireArguments().getSerializable("CURRENCY_FROM") as Currency
        val isSwapInNavBar = requireArguments().getBoolean("IS_SWAP_IN_NAV_BAR", false)

        // Only on a first creation: after recreation the retained view model already holds the
        // pair and swap flag, so sending again would reset it.
        if (savedInstanceState == null) {
            sendEvent(ExchangeTradingEvent.NavBarSwapDataEvent(currencyFrom, currencyTo, isSwapInNavBar))
        }

        binding.run {
            val systemCodeFrom = currencyFrom.systemCode
            val systemCodeTo = currencyTo.systemCode

            toolbar.setOnBackClickListener { requireActivity().finish() }

            tabLayout.addTab(NavigationTab(0, getString(R.string.exchange_tab_order_type_1)))
            tabLayout.addTab(NavigationTab(1, getString(R.string.exchange_tab_order_type_2)))

            coinImage.setImageAsset(currencyFrom.getCoinImages())

            // Stroke width 3dp, corner radius 30dp and a chevron scaled by 2.33 make the badge for
            // the active period; period12h wears it until the first period state arrives.
            period12h.background = BadgeDrawableBuilder(requireContext()).apply {
                mode = Stroke(DensityUtils.dpToPx(3))
                radius = DensityUtils.dpToPx(30)

                setColor(R.color.exchange_screen_header_color)
                setDrawable(R.drawable.ic_chevron_down)
                setTint(R.color.exchange_screen_header_text_color)
                scale = 2.33f
            }.build().also { selectorPattern = it }
            period12h.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonPeriodClicked(HistoryPeriod.H12)) }
            period24h.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonPeriodClicked(HistoryPeriod.H24)) }
            period1w.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonPeriodClicked(HistoryPeriod.W1)) }
            period1m.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonPeriodClicked(HistoryPeriod.M1)) }
            periodAll.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonPeriodClicked(HistoryPeriod.All)) }
            buttonBuy.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonBuyClicked) }
            observeState({ it.isSellEnabled }) { isSellEnabled -> buttonSell.isVisible = isSellEnabled }
            buttonSell.setOnClickListener { sendEvent(ExchangeTradingEvent.ButtonSellClicked) }
            // The tab's tag is used as an index into OrderType.entries, so tag 0 is the first
            // order type and tag 1 the second; the orderType observer below selects tabs by the
            // same ordinal.
            tabLayout.setOnTabSelectedListener { tab ->
                sendEvent(
                    ExchangeTradingEvent.ButtonOrderTypeClicked(
                        OrderType.entries[tab?.tag as Int]
                    )
                )
            }
            swSyncBtl.setOnCheckedChangeListener { _, isChecked ->
                sendEvent(ExchangeTradingEvent.SyncBLT(isChecked))
            }

            with(toolbar) {
                // With systemCodeFrom "BTC" and systemCodeTo "USDT" the title reads "BTC/USDT",
                // while the two text views below show "BTC" and "/USDT".
                setTitleText("$systemCodeFrom/$systemCodeTo")
            }

            textCodeFrom.text = systemCodeFrom
            textCodeTo.text = "/$systemCodeTo"

            // The buy button takes the base currency's primary color; the sell button below uses
            // its secondary color.
            buttonBuy.applyStyle(
                mainBackground = currencyFrom.getPrimaryColor(),
                textColor = currencyFrom.getButtonTextColor()
            )

            // A blank hex from the asset falls back to the default color resource
            val secondButtonTextColorHex = currencyFrom.getAsset()
                ?.secondButtonTextColorHex
                ?.takeUnless { it.isBlank() }
            val alternateButtonTextColor = if (secondButtonTextColorHex != null) {
                HexColor(secondButtonTextColorHex)
            } else {
                CryptoCurrencyCode.map(currencyFrom.systemCode)
                ColorResource(R.color.secondary_button_text_color)
            }

            buttonSell.applyStyle(
                mainBackground = currencyFrom.getSecondaryColor(),
                textColor = alternateButtonTextColor
            )

            // Chart
            val config = ChartConfig(
                DensityUtils.dpToPx(168),
                DensityUtils.dpToPx(80),
                0f,
                currencyFrom.getPrimaryColor().toChartLineColors(requireContext()),
                resolveColor(R.color.chart_line_color),
                true,
                9
            )

            // Line and end-circle colors come from the same primary color, so the circle matches
            // the line.
            val circleConfig = ChartEndingCircleConfig(
                currencyFrom.getPrimaryColor().toChartLineColors(requireContext()),
                resolveColor(R.color.chart_line_color),
                2,
            )

            val dashConfig = ChartDashTileConfig(resolveColor(R.color.chart_line_color))
            val gradConfig = GradientConfig(
                currencyFrom.getSecondaryColor().toChartLineColors(requireContext()),
                resolveColor(R.color.exchange_screen_background),
            )
            // Only the look is set here; points arrive later through the chartPoints observer, and
            // touches on the chart do nothing.
            chartConfigurator.render(
                lineChart,
                config,
                circleConfig,
                dashConfig,
                gradConfig,
                onHighlight = { _, _ -> }
            )
        }

        // Clamps the scroll offset to an alpha of 0 to 255: scrollY 120 gives 120, 400 gives 255
        // and an overscroll of -10 gives 0.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.toolbar.updateShadowAlpha(min(255, maxOf(0, scrollY)))
        }

        observeState({ it.isSyncWalletAvailable }) { isSyncWalletAvailable ->
            binding.swSyncBtl.isVisible = isSyncWalletAvailable
        }

        observeState({ it.isSyncWallet }) { isSyncWallet ->
            binding.swSyncBtl.isChecked = isSyncWallet
        }

        observeState({ it.isSwapInNavBar }) { isSwap ->
            isSwapMode = isSwap
        }

        observeState({ it.chartPoints }) { chartPoints ->
            binding.lineChart.setPoints(chartPoints)
        }

        // A period without rates shows the empty card, as the compiled screen's observer (TradingObserver 5) does.
        observeState({ it.cardEmptyVisibility }) { isEmpty -> binding.cardEmpty.isVisible = isEmpty }

        // The price and its change, as the compiled screen's observer (TradingObserver 0 and its last case) shows them.
        observeState({ it.percent }) { percent ->
            percent?.let {
                // A null percent leaves the last text and color in place.
                binding.percentText.text = percent.percent
                binding.percentText.setTextColor(resolveColor(percent.percentColorRes))
            }
        }
        // Rate and color are observed as one pair, so a change to either one repaints the price; a
        // null rate leaves the old price on screen.
        observeState({ it.currentRate to it.rateColorRes }) { (bookValue, bookColor) ->
            bookValue?.let {
                binding.priceText.text = bookValue
                binding.priceText.setTextColor(resolveColor(bookColor))
            }
        }

        // The fragment manager restores child fragments after recreation, so the information page
        // is added, and its data requested, only when there are no children yet.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.commit {
                add(
                    R.id.trading_container,
                    TradingInformationFragment(),
                    "TradingInformationFragment"
                )
            }
            sendEvent(ExchangeTradingEvent.TradingInformationEvent(currencyFrom))
        }

        // The tabs switch the page under them, as the compiled screen's observer (TradingObserver 7)
        // does: the pair's market information (0) or its orders (1), each added on first use.
        observeState({ it.tabId }) { tabId -> showTradingPage(tabId) }

        // The chart's title names the period, as the compiled screen's observer (TradingObserver 4) does.
        observeState({ it.period }) { period ->
            with(binding) {
                // Each period sets its own tab as active and puts its label string into textPeriod
                // through applyTabStyle.
                when (period) {
                    HistoryPeriod.H12 -> applyTabStyle(period12h, R.string.trading_history_day)
                    HistoryPeriod.H24 -> applyTabStyle(period24h, R.string.trading_history_week)
                    HistoryPeriod.W1 -> applyTabStyle(period1w, R.string.trading_history_month)
                    HistoryPeriod.M1 -> applyTabStyle(period1m, R.string.trading_history_year)
                    HistoryPeriod.All -> applyTabStyle(periodAll, R.string.trading_history_five_years)
                }
            }
        }

        // Keeps the visible tab in step with the state, including after recreation.
        observeState({ it.orderType }) { orderType ->
            binding.tabLayout.selectTab(orderType.ordinal)
        }

        observeState({ it.isBuyEnabled }) { isBuyEnabled ->
            binding.buttonBuy.isEnabled = isBuyEnabled
        }

        observeState({ it.isSellButtonEnabled }) { isSellButtonEnabled ->
            binding.buttonSell.isEnabled = isSellButtonEnabled
        }
    }

    /**
     * Needs selectorPattern to be set by onViewCreated. It repaints all five period tabs with the
     * screen background and the unselected style, which also strips the shared drawable from the
     * tab that wore it. Only then does it give the badge and the selected style to activeTab, so
     * exactly one tab looks chosen.
     */
    fun applyTabStyle(
        activeTab: TextView,
        @StringRes textRes: Int,
    ) {
        binding.run {
            // Сбрасываем все элементы
            period12h.setBackgroundColor(resolveColor(R.color.exchange_screen_background))
            period24h.setBackgroundColor(resolveColor(R.color.exchange_screen_background))
            period1w.setBackgroundColor(resolveColor(R.color.exchange_screen_background))
            period1m.setBackgroundColor(resolveColor(R.color.exchange_screen_background))
            periodAll.setBackgroundColor(resolveColor(R.color.exchange_screen_background))
            period12h.setTextAppearance(R.style.PeriodTextUnselected)
            period24h.setTextAppearance(R.style.PeriodTextUnselected)
            period1w.setTextAppearance(R.style.PeriodTextUnselected)
            period1m.setTextAppearance(R.style.PeriodTextUnselected)
            periodAll.setTextAppearance(R.style.PeriodTextUnselected)
            // The label shown over the chart comes from the caller, one string per period.
            textPeriod.setText(textRes)

            // Установка активному
            activeTab.background = selectorPattern
            activeTab.setTextAppearance(R.style.PeriodTextSelected)
        }
    }

    /**
     * Handles one-off effects from the view model; the listed exchange load, error, success,
     * refresh, closed, not-available and action effects are ignored on this screen.
     */
    override fun handleScreenAction(action: UiEvent) {
        when (action) {
            is ExchangeTradingEffect.ShowTokenInfoStateEffect -> {
                // If the information page is not attached under its tag, or is another type, the
                // effect is dropped.
                val tradingInfoFragment = childFragmentManager.findFragmentByTag("TradingInformationFragment") as? TradingInformationFragment
                if (tradingInfoFragment != null) {
                    val data = action.data
                    val tradingInfoBinding = tradingInfoFragment.binding

                    // An empty market cap counts as no data: only the empty card is turned on, and
                    // the other cards keep whatever visibility they had.
                    if (data.marketCap.isNotEmpty()) {
                        tradingInfoBinding.cardEmpty.isVisible = false
                        tradingInfoBinding.aboutCard.isVisible = true
                        tradingInfoBinding.marketCard.isVisible = true
                        tradingInfoBinding.textMarketCap.text = data.marketCap
                        tradingInfoBinding.textTotalSupply.text = data.totalSupply
                        tradingInfoBinding.textCirculatingSupply.text = data.circulatingSupplyValue
                        tradingInfoBinding.textCirculatingSupplyPercent.text = data.circulatingSupplyPercent
                        tradingInfoBinding.textVolume24h.text = data.volume24hValue
                        tradingInfoBinding.textVolume24hPercent.text = data.volume24hPercent
                        tradingInfoBinding.textVolume24hPercent.setTextColor(
                            tradingInfoFragment.requireContext().getColorCompat(data.volume24hPercentColorRes)
                        )
                        tradingInfoBinding.textAbout.text = data.aboutText
                    } else {
                        tradingInfoBinding.cardEmpty.isVisible = true
                    }
                }
            }

            is ExchangeTradingEffect.ShowResultEffect -> {
                // Opens the result screen in VPN-check mode for operations with request code 1001;
                // the zero transition turns off the switch animation.
                startActivityForResult(
                    Intent(requireContext(), ResultActivity::class.java).apply {
                        putExtra("mode", VpnCheck(VpnCheckScenario.OPERATIONS))
                    },
                    1001
                )
                requireActivity().overridePendingTransition(0, 0)
            }

            is ExchangeTradingEffect.ShowTioEffect -> {
                melriZoRouter.show()
            }

            is ExchangeTradingEffect.StartCatchTioActivityEffect -> {
                val intent = Intent(requireContext(), TioFoundActivity::class.java).apply {
                    // The Tio type is passed as its ordinal under "data.index", together with the
                    // reward.
                    putExtra("data.index", action.tioType.ordinal)
                    putExtra("reward", action.reward)
                }
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            is ExchangeTradingEffect.StartMarketOrderActivityEffect -> {
                // The effect writes its own extras into the intent through fillIntent; the buy and
                // sell branches below do the same for ExchangeActivity.
                startActivityFor(ExchangeMarketOrderActivity::class) { action.fillIntent(this) }
            }

            is ExchangeTradingEffect.StartBuyCryptoEffect -> {
                startActivityFor(ExchangeActivity::class) { action.fillIntent(this) }
            }

            is ExchangeTradingEffect.StartSellCryptoEffect -> {
                startActivityFor(ExchangeActivity::class) { action.fillIntent(this) }
            }

            is ExchangeTradingEffect.ResultScreenEffect -> {
                startActivity(
                    Intent(requireContext(), ResultActivity::class.java).apply {
                        putExtra("mode", ExchangeResultMode)
                    }
                )
                requireActivity().overridePendingTransition(0, 0)
            }

            is ExchangeTradingEffect.ShowWaitingDepositActivity -> {
                // Opens the waiting-deposit screen with no extras.
                startActivityFor(WaitingDepositActivity::class, null)
            }

            is ExchangeTradingEffect.StartGetVerifiedEffect -> {
                startActivity(
                    Intent(requireContext(), GetVerifiedActivity::class.java).apply {
                        // Verification is opened for the sell-crypto scenario, since this branch
                        // leads off the sell flow.
                        putExtra("scenario", CryptoScenario.SELL_CRYPTO)
                    }
                )
                requireActivity().overridePendingTransition(0, 0)
            }

            is ExchangeTradingEffect.ExchangeLoadEffect,
            is ExchangeTradingEffect.ExchangeErrorEffect,
            is ExchangeTradingEffect.ExchangeSuccessEffect,
            is ExchangeTradingEffect.ExchangeNotAvailableEffect,
            is ExchangeTradingEffect.ExchangeRefreshEffect,
            is ExchangeTradingEffect.ExchangeClosedEffect,
            is ExchangeTradingEffect.ExchangeActionEffect -> Unit
        }
    }

    /** Shows the page of [tabId] in the trading container and hides the other one. */
    private fun showTradingPage(tabId: Int) {
        // Both lookups go by tag, so they find pages restored by the fragment manager as well as
        // ones added in this session.
        val information = childFragmentManager.findFragmentByTag("TradingInformationFragment")
        val orders = childFragmentManager.findFragmentByTag("TradingOrdersFragment")
        childFragmentManager.commit {
            // Any tabId other than 0 or 1 commits an empty transaction and leaves the pages as
            // they are.
            when (tabId) {
                0 -> {
                    // With tabId 0, the orders page is hidden if it exists; the information page
                    // is shown if it was added in onViewCreated.
                    orders?.let { hide(it) }
                    information?.let { show(it) }
                }
                1 -> {
                    information?.let { hide(it) }
                    // The orders page is created on the first switch to tab 1 and only hidden or
                    // shown after that, so its state survives switching back and forth.
                    if (orders != null) {
                        show(orders)
                    } else {
                        val page = TradingOrdersFragment()
                        // It gets the same two currencies under the same keys that this fragment
                        // reads from its own arguments.
                        page.arguments = bundleOf("CURRENCY_FROM" to currencyFrom, "CURRENCY_TO" to currencyTo)
                        add(R.id.trading_container, page, "TradingOrdersFragment")
                    }
                }
            }
        }
    }
}
