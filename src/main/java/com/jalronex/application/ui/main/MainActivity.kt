/*
 * Runs the app's main screen: a toolbar, a Compose header, a Compose bottom bar and one fragment
 * container that shows the home dashboard, wallet, earn or swap fragment. Tabs change in switchTab
 * by attaching the chosen fragment and detaching the rest in one transaction; syncCurrentTab then
 * reads back which fragment is visible into currentTab, the flow the bottom bar watches. View
 * model state reaches the toolbar and bottom bar through collectMapped collectors, and one-shot
 * effects arrive in handleState, which starts activities or lays Compose overlays over the window.
 * On a fresh start the root stays hidden until ConfirmEvent or KycOnboardingClosedEffect runs
 * setupNavigation, which routes by the intent's "navigation" extra.
 */
package com.jalronex.application.ui.main

import effects.UiEvent
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.ui.fragments.NavigationActivity
import app.buycrypto.BuyCryptoFragment
import com.jalronex.application.R
import com.jalronex.application.ui.auth.terms.TermsToAcceptActivity
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.application.ui.main.staking.StakingActivity
import com.jalronex.application.ui.main.terms.TermsActivity
import com.jalronex.application.ui.main.tio.onboarding.TioOnboardingActivity
import com.jalronex.application.ui.main.melrizo.closure.TioFinishedActivity
import app.kyc2.DashboardFragment
import app.kyc2.MainTabListener
import app.listeners.TabListenerRegistry
import app.kyc2.ToolbarShadowHost
import dashboard.ScreenEvent2
import app.kyc2.VerifiedBottomSheet
import com.jalronex.application.databinding.ActivityMainBinding
import app.earn.EarnFragment
import app.earn.EarnTab
import app.earn.TabChangedEvent
import app.exchange9.ExchangePairsFragment
import app.support.DensityUtils.dpToPxInt as dpToPx
import app.support.hideView
import app.support.isFragmentContainerEmpty
import app.support.showFragment
import app.support.showView
import app.support.startActivity
import app.support.startActivityClearTask
import app.support2.capitalize as capitalizeDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.logError
import app.convert.AppTitleState
import mainscreen.AuthResultEvent
import app.convert.BalanceTitleState
import mainscreen.ClearErrorEvent
import mainscreen.ConfirmEvent
import mainscreen.ConsentsOpenEffect
import mainscreen.ConsentsReadyEvent
import app.convert.DashboardViewModel
import app.convert.Effect
import app.convert.MainState
import app.convert.mainNavItems
import app.state.BaseState
import app.ui.navigation2.StateView
import app.convert.ActivityMainBindingInflater
import app.convert.EmptyTitleState
import mainscreen.FetchChallengesContinuation
import mainscreen.HeaderActionClickedEvent
import mainscreen.InitialState
import mainscreen.KycOnboardingRevokeDialog
import mainscreen.MainBottomNavigation
import app.convert.MainTab
import mainscreen.MainTopContent
import mainscreen.NotificationsStateChangedEvent
import mainscreen.RefreshBalancesEvent
import app.convert.SettingsStartEffect
import app.convert.ShowKycOnboardingEffect
import app.convert.ShowLanguageChooser
import app.convert.ShowTaxRemediationModalEffect
import mainscreen.ShowTermsToAcceptEffect
import mainscreen.ShowTioOnboardingEffect
import app.convert.ShowTioResultEffect
import app.convert.StartTaxRemediationSumsubEffect
import app.convert.StartTioOnboardingEvent
import mainscreen.SumsubOpenEffect
import app.convert.SwapClickedEvent
import mainscreen.TaxRemediationModal
import app.convert.TermsEffect
import app.convert.ToolbarTitleState
import app.convert.WelcomeTitleState
import app.settings2.Profile
import app.settings2.RootSettingsRoute
import app.settings2.SettingsAction
import app.settings2.SettingsNavigator
import app.util.callback.Callback
import app.util.callback.Payload
import app.wallet.overview.WalletFragment
import app.auth.password.ViewModelFactory
import app.viewmodel5.BaseViewModel

/**
 * The host that the tab fragments and the settings and staking flows call back into; tab state
 * lives in currentTab and the fragment manager, everything else in the view model's state.
 */
class MainActivity : NavigationActivity(ActivityMainBindingInflater.inflater), StateView<MainState>, MainTabListener, ScreenEvent2, Callback, SettingsNavigator, TabListenerRegistry, ToolbarShadowHost {
    /** What the home tab's screens run each time the home tab is shown (TabListenerRegistry). */
    private val homeTabListeners = mutableListOf<() -> Unit>()

    /**
     * Listeners are only ever added, so the same lambda registered twice runs twice each time
     * switchTab(MainTab.HOME, …) is called, including the switch that setupNavigation makes on
     * start.
     */
    override fun register(listener: () -> Unit) {
        homeTabListeners += listener
    }

    /** The dashboard's list scrolled away from its top (shadow) or back to it (none). */
    override fun setToolbarShadowVisible(visible: Boolean) {
        // The flag is kept even while another tab is showing, so updateToolbar can restore the
        // shadow when the home tab comes back.
        shadowVisible = visible
        shadowView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Found by id 1 or created in onCreate; null until then, which is why every use goes through
     * ?.
     */
    private var shadowView: View? = null
    /**
     * Last visibility the dashboard asked for; updateToolbar re-applies it on the home tab and
     * sets it to true when it hides a visible shadow on leaving home.
     */
    private var shadowVisible = false
    /**
     * Also handed to MainTopContent; switchTab and updateToolbar read its stateFlow value directly
     * at call time rather than waiting for a collector.
     */
    private val viewModel: DashboardViewModel by viewModels { ViewModelFactory(9) }

    /**
     * The cast holds because the base class is built with ActivityMainBindingInflater.
     */
    override val binding: ActivityMainBinding get() = super.binding as ActivityMainBinding

    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Starts at HOME; written by switchTab and corrected by syncCurrentTab, and passed as a flow
     * to MainBottomNavigation so the bar highlights the same tab.
     */
    private val currentTab = MutableStateFlow(MainTab.HOME)
    /**
     * Holds the KYC revoke dialog laid over the window; cleared by removeOverlayView.
     */
    private var overlayView: ComposeView? = null
    /**
     * Holds the tax remediation modal; setupNavigation detaches it and sets it to null.
     */
    var popupView: ComposeView? = null

    override fun onAuthResult() {
        sendEvent(AuthResultEvent)
    }

    /**
     * Each branch turns one effect into a screen change: a new activity, a window overlay, a
     * bottom sheet, or a new run of setupNavigation.
     */
    override fun handleState(effect: UiEvent) {
        // ConfirmEvent and KycOnboardingClosedEffect both end in setupNavigation, which removes
        // any overlay and reveals the root hidden in onCreate.
        when (effect) {
            is ConfirmEvent -> setupNavigation()
            is mainscreen.KycOnboardingClosedEffect -> setupNavigation()
            is ConsentsOpenEffect -> startActivity(ConsentsActivity::class)
            is TermsEffect -> {
                // The agreement travels under the key "agreement.data".
                Intent(this, TermsActivity::class.java).apply {
                    putExtra("agreement.data", effect.agreement)
                    startActivity(this)
                }
            }
            is ShowTermsToAcceptEffect -> startActivityClearTask(TermsToAcceptActivity::class)

            is ShowKycOnboardingEffect -> {
                // addContentView stacks the overlay over the whole content at full size; events
                // from the dialog go straight back to the view model, and the view stays until
                // removeOverlayView.
                overlayView = ComposeView(this).apply {
                    // With this strategy the composition is disposed when the view leaves the
                    // window, so removing the view also releases its content.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        KycOnboardingRevokeDialog(onEvent = { sendEvent(it) })
                    }
                }
                window.addContentView(
                    overlayView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            is ShowTaxRemediationModalEffect -> {
                // Same overlay pattern as the KYC dialog, but the effect itself is handed to the
                // modal so it can draw from its fields.
                popupView = ComposeView(this).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        TaxRemediationModal(effect = effect, onEvent = { sendEvent(it) })
                    }
                }
                window.addContentView(
                    popupView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            is StartTaxRemediationSumsubEffect -> {
                // Unlike SumsubOpenEffect below, this start carries the effect's token under
                // "tax_remediation_token".
                Intent(this, SumsubActivity::class.java).apply {
                    putExtra("tax_remediation_token", effect.token)
                    startActivity(this)
                }
            }
            is SettingsStartEffect -> openSettings(effect.focusOnNickname)
            SumsubOpenEffect -> startActivity(SumsubActivity::class)
            is ShowLanguageChooser -> VerifiedBottomSheet().apply {
                // The sheet receives the effect's left and right values as arguments named "left"
                // and "right".
                arguments = bundleOf(
                    "left" to effect.left,
                    "right" to effect.right
                )
            }.showFragment(supportFragmentManager)

            is FetchChallengesContinuation -> {
                // The dashboard is found by its class simple name, the tag switchTab adds it
                // under; with no such fragment nothing happens, and a non-dashboard under that tag
                // makes the return leave handleState entirely.
                supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.simpleName)?.let { dashboardFragment ->
                    if (dashboardFragment !is DashboardFragment) return

                    // Launched in the fragment's lifecycleScope, so the fetch is cancelled with
                    // the fragment's lifecycle rather than the activity's.
                    dashboardFragment.lifecycleScope.launch {
                        dashboardFragment.fetchChallenges()
                    }
                }
            }

            is ShowTioOnboardingEffect -> startActivity(TioOnboardingActivity::class)
            is ShowTioResultEffect -> {
                // The counts go as "total" and "collected_count"; InitialState is sent right after
                // the start, in the same branch.
                Intent(this, TioFinishedActivity::class.java).apply {
                    putExtra("total", effect.total)
                    putExtra("collected_count", effect.collectedCount)
                    startActivity(this)
                }
                sendEvent(InitialState)
            }
        }
    }

    /**
     * Maps each title state to text: empty, the upper-cased welcome_title, hi_format filled with
     * the capitalized name, or the balance string as given.
     */
    private fun ActivityMainBinding.applyToolbarTitle(toolbarTitle: ToolbarTitleState) {
        toolbar.apply {
            when (toolbarTitle) {
                EmptyTitleState -> setTitleText("")
                AppTitleState -> setTitleText(getString(R.string.welcome_title).uppercase())
                is WelcomeTitleState -> setTitleText(getString(R.string.hi_format, toolbarTitle.name.capitalizeDefault()))
                is BalanceTitleState -> setTitleText(toolbarTitle.balance)
            }
        }
    }

    /**
     * Does nothing when there is no overlay; a view already detached from any parent is simply
     * dropped.
     */
    fun removeOverlayView() {
        overlayView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        overlayView = null
    }

    /**
     * Left empty, so the call has no effect on this activity.
     */
    override fun finish2() {}

    /** The dashboard's exchange buttons open the swap tab as the toolbar title does. */
    override fun openExchange() = onToolbarTitleClick()

    /** The wallet tab's buy: the home tab opens and its dashboard takes the tap as its own Buy. */
    override fun openBuy() {
        // switchTab only commits the transaction; syncCurrentTab executes pending transactions, so
        // a newly added dashboard can be found by tag on the next line.
        switchTab(MainTab.HOME, true)
        syncCurrentTab()
        (supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.simpleName) as DashboardFragment).onBuyCryptoClicked()
    }

    /**
     * Starts settings at its root route instead of closing anything here.
     */
    override fun onBack() {
        Intent(this, SettingsActivity::class.java).apply {
            putExtra("root_screen", RootSettingsRoute)

            startActivity(this)
        }
    }

    /**
     * The chosen settings destination becomes the root screen of the new settings activity.
     */
    override fun onAction(dest: SettingsAction) {
        Intent(this, SettingsActivity::class.java).apply {
            putExtra("root_screen", dest)

            startActivity(this)
        }
    }

    /**
     * Order: set currentTab and the toolbar, run home listeners, look up all five fragments by
     * tag, attach or add the chosen one and detach the others in one transaction, commit, then
     * sync. The tags must match the lookups in handleState, openBuy and onActivityResult.
     */
    fun switchTab(tab: MainTab, animate: Boolean) {
        currentTab.value = tab
        updateToolbar(tab)
        // Listeners run before the transaction is committed, so the dashboard may still be
        // detached when they run.
        if (tab == MainTab.HOME) homeTabListeners.forEach { it() }
        val dashboard = supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.simpleName)
        val exchange = supportFragmentManager.findFragmentByTag("ExchangePairsFragment")
        val swapWillBeBack = supportFragmentManager.findFragmentByTag("SwapWillBeBackFragment")
        val wallet = supportFragmentManager.findFragmentByTag("WalletsFragment")
        val earn = supportFragmentManager.findFragmentByTag(EarnFragment::class.java.simpleName)

        // attach reuses an existing instance; detach tears down its view but keeps it in the
        // manager, so it can still be found by tag later.
        supportFragmentManager.beginTransaction().let { transaction ->
            when (tab) {
                MainTab.HOME -> {
                    if (dashboard != null) transaction.attach(dashboard)
                    else transaction.add(R.id.flFragmentContainer, DashboardFragment(), DashboardFragment::class.java.simpleName)

                    exchange?.let { transaction.detach(it) }
                    swapWillBeBack?.let { transaction.detach(it) }
                    wallet?.let { transaction.detach(it) }
                    earn?.let { transaction.detach(it) }
                }

                MainTab.WALLET -> {
                    if (wallet != null) transaction.attach(wallet)
                    else transaction.add(R.id.flFragmentContainer, WalletFragment(), "WalletsFragment")

                    exchange?.let { transaction.detach(it) }
                    swapWillBeBack?.let { transaction.detach(it) }
                    dashboard?.let { transaction.detach(it) }
                    earn?.let { transaction.detach(it) }
                }

                MainTab.EARN -> {
                    if (earn != null) transaction.attach(earn)
                    else transaction.add(R.id.flFragmentContainer, EarnFragment(), EarnFragment::class.java.simpleName)

                    exchange?.let { transaction.detach(it) }
                    swapWillBeBack?.let { transaction.detach(it) }
                    dashboard?.let { transaction.detach(it) }
                    wallet?.let { transaction.detach(it) }
                }

                // animate is true from the bottom bar and intent routing; onToolbarTitleClick
                // sends its own SwapClickedEvent(false) and passes false, so each path sends
                // exactly one event.
                MainTab.SWAP -> {
                    if (animate) sendEvent(SwapClickedEvent(true))
                    // While swap "will be back soon" the tab shows BuyCryptoFragment under
                    // "SwapWillBeBackFragment"; otherwise ExchangePairsFragment. syncCurrentTab
                    // maps both to SWAP.
                    if (viewModel.stateFlow.value.isSwapWillBeBackSoon) {
                        if (swapWillBeBack != null) transaction.attach(swapWillBeBack)
                        else transaction.add(R.id.flFragmentContainer, BuyCryptoFragment(), "SwapWillBeBackFragment")

                        exchange?.let { transaction.detach(it) }
                    } else {
                        if (exchange != null) transaction.attach(exchange)
                        else transaction.add(
                            R.id.flFragmentContainer,
                            ExchangePairsFragment().apply {
                                // The flag is read only when the fragment is first created; a
                                // later attach reuses the same arguments.
                                arguments = bundleOf(
                                    "IS_SWAP_IN_NAV_BAR" to viewModel.stateFlow.value.isSwapInNavBar
                                )
                            },
                            "ExchangePairsFragment"
                        )

                        swapWillBeBack?.let { transaction.detach(it) }
                    }
                    dashboard?.let { transaction.detach(it) }
                    wallet?.let { transaction.detach(it) }
                    earn?.let { transaction.detach(it) }
                }
            }
            // commit is asynchronous; the fragments only change when the transaction runs, which
            // syncCurrentTab forces.
            transaction.commit()
        }
        // May overwrite currentTab with the tab of the fragment that is actually visible.
        syncCurrentTab()
    }

    /**
     * Clears both overlays and shows the root before routing, so the screen is visible whichever
     * route follows.
     */
    fun setupNavigation() {
        removeOverlayView()
        popupView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        popupView = null
        showView(binding.root)

        // Example: "navigation_challenges" with "challenge_uuid" set switches to home, then opens
        // settings at Profile carrying that uuid; an absent or unknown value falls to else.
        when (intent?.getStringExtra("navigation")) {
            "navigation_exchange" -> {
                onToolbarTitleClick()
            }

            "navigation_challenges" -> {
                val locationId = intent?.getStringExtra("challenge_uuid")
                switchTab(MainTab.HOME, true)
                Intent(this, SettingsActivity::class.java).apply {
                    putExtra("root_screen", Profile(ctaChallengeUuid = locationId))

                    startActivity(this)
                }
            }

            "navigation_wallet" -> {
                switchTab(MainTab.WALLET, true)
            }

            "navigation_earn" -> {
                switchTab(MainTab.EARN, true)
            }

            "navigation_tio_onboarding" -> {
                // This route sends the event with true but does not switch tabs; the sync at the
                // end picks whatever fragment is visible.
                sendEvent(StartTioOnboardingEvent(true))
            }

            "navigation_settings" -> {
                switchTab(MainTab.HOME, true)
                openSettings(false)
            }

            else -> {
                // Every other value, including no extra at all, sends the event with false and
                // opens the home tab.
                sendEvent(StartTioOnboardingEvent(false))
                switchTab(MainTab.HOME, true)
            }
        }
        syncCurrentTab()
    }

    /**
     * Settings always opens at Profile here; focusOnNickname is passed through unchanged.
     */
    private fun openSettings(focusOnNickname: Boolean) {
        Intent(this, SettingsActivity::class.java).apply {
            putExtra("root_screen", Profile(focusOnNickname = focusOnNickname))

            startActivity(this)
        }
    }

    /**
     * Failures from executing pending transactions are logged, not rethrown, and the method goes
     * on with the fragments as they stand.
     */
    private fun syncCurrentTab() {
        runCatching {
            supportFragmentManager.executePendingTransactions()
        }.onFailure { throwable ->
            logError("updateNavigationBarsState()", throwable)
        }
        // Takes the first visible fragment in the manager's order; any type not listed gives null,
        // which leaves currentTab and the toolbar untouched.
        val tab = supportFragmentManager
            .fragments
            .firstOrNull { it.isVisible }
            ?.let { fragment ->
                when (fragment) {
                    is DashboardFragment -> MainTab.HOME
                    is WalletFragment -> MainTab.WALLET
                    is EarnFragment -> MainTab.EARN
                    is ExchangePairsFragment, is BuyCryptoFragment -> MainTab.SWAP
                    else -> null
                }
            }

        if (tab != null) {
            currentTab.value = tab
            updateToolbar(tab)
        }
    }

    /**
     * The home tab returns early after restoring its title, dot and shadow; every other tab gets a
     * fixed string title, then loses the shadow and the dot.
     */
    private fun updateToolbar(tab: MainTab) {
        val toolbar = binding.toolbar
        val state = viewModel.stateFlow.value

        when (tab) {
            MainTab.HOME -> {
                binding.applyToolbarTitle(state.appTitleState)
                toolbar.setOrangeDotVisibility(state.hasUnreadNotifications)
                shadowView?.visibility = if (shadowVisible) View.VISIBLE else View.GONE
                return
            }
            MainTab.SWAP -> {
                // The same tab is titled swap_title when swap sits in the nav bar and
                // exchange_header otherwise.
                if (viewModel.stateFlow.value.isSwapInNavBar) {
                    toolbar.setTitleText(getString(R.string.swap_title))
                } else {
                    toolbar.setTitleText(getString(R.string.exchange_header))
                }
            }
            MainTab.WALLET -> toolbar.setTitleText(getString(R.string.wallets_title))
            MainTab.EARN -> toolbar.setTitleText(getString(R.string.earn_title))
        }

        // Remember whether the shadow was shown so it can be restored on the home tab
        if (shadowView?.visibility == View.VISIBLE) shadowVisible = true
        shadowView?.let { hideView(it) }

        // The dot is only ever shown on home; the notifications collector in onCreate checks for
        // HOME too.
        binding.toolbar.setOrangeDotVisibility(false)
    }

    @Suppress("DEPRECATION")
    override fun deliver(dest: Payload) {
        Intent(this, StakingActivity::class.java).apply {
            putExtra("root_screen", dest)

            // Request code 3 identifies the staking screen result
            startActivityForResult(this, 3)
        }
        overridePendingTransition(0, 0)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 3 moves the earn fragment to its stakings tab; a
        // missing earn fragment makes it a no-op.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            (supportFragmentManager.findFragmentByTag(EarnFragment::class.java.simpleName) as? EarnFragment)
                ?.switchTab(TabChangedEvent(EarnTab.STAKINGS))
        }
    }

    /**
     * Order matters: the back callback, then hiding the root on a fresh start, the shadow view,
     * the toolbar collectors, and last the two Compose views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back sends the whole task to the background instead of finishing this activity.
                moveTaskToBack(true)
            }
        })

        // When the container has no fragment, the root stays hidden and ConsentsReadyEvent starts
        // the flow that later leads to setupNavigation; when it has one, the root stays visible.
        if (isFragmentContainerEmpty()) {
            hideView(binding.root)
            sendEvent(ConsentsReadyEvent)
        }
        binding.root.apply {
            // The toolbar shadow view uses the fixed id 1
            shadowView = findViewById(1)

            // The shadow is built only when the layout has no view with id 1, so it is never added
            // twice.
            if (shadowView == null) {
                shadowView = View(context).apply {
                    id = 1
                    isClickable = false
                    isFocusable = false
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                    // A top-to-bottom fade from the given tint to transparent, drawn just under
                    // the toolbar.
                    background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(0x11000000, Color.TRANSPARENT)
                    )
                    // One unit above the toolbar's elevation so the shadow draws over the content
                    // below.
                    ViewCompat.setElevation(this, ViewCompat.getElevation(binding.toolbar) + 1f)

                    // Width 0 means match constraints, so the start and end connections below
                    // stretch it across the parent; height is 16dp.
                    layoutParams = ConstraintLayout.LayoutParams(0, dpToPx(16))
                    visibility = View.GONE
                }

                addView(shadowView)

                // clone copies the layout's existing constraints first, so applyTo adds the
                // shadow's three connections without dropping the other views' constraints.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.connect(
                    shadowView!!.id,
                    ConstraintSet.TOP,
                    binding.toolbar.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    shadowView!!.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    shadowView!!.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.applyTo(binding.root)
            }
        }

        // Compose state that the bottom bar reads; the items collector assigns it and the bar
        // recomposes.
        var bottomNavItems by mutableStateOf<List<Any>>(ArrayList())

        binding.apply {
            toolbar.apply {
                setOnProfileClickListener {
                    sendEvent(HeaderActionClickedEvent)
                }

                // The home styling is applied only when currentTab is HOME at this point.
                if (currentTab.value == MainTab.HOME) {
                    setAvatarImageResource(R.drawable.swap_arrows)
                    setTitleStyleId(R.style.Main_Nunito)
                    setTitleCentered(true)
                    setDividerVisibility(false)
                    setOnTitleClick(this@MainActivity::onToolbarTitleClick)
                    shadowView?.let { showView(it) }
                }
            }

            collectMapped(
                dataMapper = { it.balance },
                listCollector = { toolbar.setBalance(it) }
            )
            // Unread notifications light the dot only on the home tab.
            collectMapped(
                dataMapper = { it.hasUnreadNotifications },
                listCollector = { if (currentTab.value == MainTab.HOME) toolbar.setOrangeDotVisibility(it) }
            )
            collectMapped(
                dataMapper = { it.items },
                listCollector = { bottomNavItems = it }
            )
            // Only the home tab takes its title from state; the other tabs keep the fixed titles
            // updateToolbar set.
            collectMapped(
                dataMapper = { it.appTitleState },
                listCollector = {
                    if (currentTab.value == MainTab.HOME) applyToolbarTitle(it)
                }
            )
        }
        sendEvent(ClearErrorEvent)

        binding.topCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                MainTopContent(viewModel = viewModel)
            }
            // A high z keeps the header drawn over the fragment container and the shadow.
            z = 1000f
        }

        binding.bottomCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Bar taps always switch with animate true, so a swap tap sends
                // SwapClickedEvent(true).
                MainBottomNavigation(
                    items = bottomNavItems,
                    currentTab = currentTab,
                    onTabSelected = { tab -> switchTab(tab, true) }
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only these two routes are handled; setIntent is not called, so setupNavigation still
        // reads the intent the activity was started with.
        intent.getStringExtra("navigation")
            ?.let { navigation ->
                when (navigation) {
                    "navigation_exchange" -> onToolbarTitleClick()
                    "navigation_earn" -> switchTab(MainTab.EARN, true)
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Runs pending transactions before syncing so the visible fragment reflects any commit
        // made while paused.
        supportFragmentManager.executePendingTransactions()
        syncCurrentTab()

        // The notification setting is re-read on every resume and reported to the view model, then
        // balances are refreshed.
        lifecycleScope.launch(Dispatchers.Main) {
            val isNotificationServiceEnabled = NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()

            sendEvent(NotificationsStateChangedEvent(isNotificationServiceEnabled))
        }
        sendEvent(RefreshBalancesEvent)
    }

    /** The balances are loaded again (as on every resume); the dashboard's refresh collector calls it. */
    fun refresh() = sendEvent(RefreshBalancesEvent)

    /**
     * Sends its own SwapClickedEvent(false), then switches without animate so switchTab sends no
     * second event.
     */
    private fun onToolbarTitleClick() {
        sendEvent(SwapClickedEvent(false))
        switchTab(MainTab.SWAP, false)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

// The view model holds its state as a plain BaseState; these read the main screen's.
private val BaseState.isSwapInNavBar: Boolean get() = (this as MainState).isSwapInNavBar
/**
 * Each cast throws ClassCastException if the view model's state is not a MainState.
 */
private val BaseState.isSwapWillBeBackSoon: Boolean get() = (this as MainState).isSwapWillBeBackSoon
private val BaseState.appTitleState: ToolbarTitleState get() = (this as MainState).toolbarTitleState
private val BaseState.hasUnreadNotifications: Boolean get() = (this as MainState).isToolbarOrangeDotVisible
// The balance the toolbar shows: the title's balance, when the title is one.
private val MainState.balance: String? get() = (toolbarTitleState as? BalanceTitleState)?.balance
// The tab bar's items: the swap tab is greyed out while swap "will be back soon".
private val MainState.items: List<Any> get() = mainNavItems(isSwapWillBeBackSoon)
