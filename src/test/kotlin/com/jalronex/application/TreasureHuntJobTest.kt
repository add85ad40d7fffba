package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.exchange9.ExchangePairsFragment
import app.hunt.events.MelriZoStatusBottomSheet
import app.kyc.ChallengeMessage
import app.list.FilterType
import backend.ChallengeRoutes
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.melrizo.closure.TioFinishedActivity
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import com.jalronex.application.ui.main.exchange.trading.TradingActivity
import com.jalronex.application.ui.main.staking.StakingActivity
import com.jalronex.domain.enums.melrizo.MelriZoType
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.tio.onboarding.TioOnboardingActivity
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The treasure hunt from the start: while the stand-in runs the campaign, the main screen's start
 * shows its onboarding, whose leaving activates the campaign on the stand-in; the Swap tab's losers
 * hide a hunt item, whose catch opens the found screen with its reward; so does the trading screen
 * of a pair of the list and the staking screen of a fixed-term LINK offer (as the first catch: after one, an item
 * shows by chance). Once the campaign has ended,
 * the main screen's start shows the hunt's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TreasureHuntJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun theOnboardingActivatesTheHuntAndTheSwapTabsItemIsCaught() {
        val account = hunter("hunter@example.com", Instant.now().minus(Duration.ofHours(1)), Instant.now().plus(Duration.ofDays(30)))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().also { controllers += it }.get()

        // The onboarding, then the hunt's screen, whose back activates the campaign.
        val onboarding = Robolectric.buildActivity(TioOnboardingActivity::class.java, started(main, TioOnboardingActivity::class.java.name))
            .setup().also { controllers += it }.get()
        val root = onboarding.window.decorView
        runUntil { drawn(); node(root, "tio_start_button") != null }
        click(node(root, "tio_start_button")!!)
        runUntil { drawn(); node(root, "back_button") != null }
        click(node(root, "back_button")!!)
        runUntil { drawn(); onboarding.isFinishing }
        assertTrue((account.profileUuid to SLUG) in backend.server.state.campaignsActivated)
        // The toolbar's hunt badge: none caught of the six.
        runUntil { drawn(); node(main.window.decorView, "treasure_hunt_toolbar_badge_text")?.text() == "0/6" }
        assertEquals("0/6", node(main.window.decorView, "treasure_hunt_toolbar_badge_text")?.text())

        // The Swap tab's losers show the hunt item; its catch opens the found screen with the reward.
        // The tab bar's second item.
        semanticsNodes(main.binding.bottomCompose).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[1].let(::click)
        var pairs: ExchangePairsFragment? = null
        runUntil {
            pairs = fragments(main.supportFragmentManager).filterIsInstance<ExchangePairsFragment>().firstOrNull()
            pairs?.view != null
        }
        val list = checkNotNull(pairs) { "fragments: " + fragments(main.supportFragmentManager) + " nodes: " + windowNodes().mapNotNull { it.text() } }
        val chips = { (list.binding.ratesRecycler.adapter as app.list.ExchangeAdapter).items }
        runUntil { chips().isNotEmpty() }
        val position = chips().indexOfFirst { (it as app.list.SelectableItem).type == FilterType.LOSERS }
        row(list.binding.ratesRecycler, position).findViewById<View>(R.id.button).performClick()
        val close = main.getString(R.string.melrizo_panel_close)
        runUntil { drawn(); semanticsNodes(main.window.decorView).any { it.text() == close } }
        // The overlay's item: its clickable that is not the close button.
        val overlay = composeRoots(main.window.decorView).map { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { nodes -> nodes.any { it.text() == close } }
        click(overlay.first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(it).none { n -> n.text() == close } })
        val found = started(main, TioFoundActivity::class.java.name)
        assertEquals("+2 XRP", found.getStringExtra("reward"))
        assertEquals(5, found.getIntExtra("data.index", -1))
        assertEquals(1, backend.server.state.dishesCaught.keys.count { it.first == account.profileUuid })
        // The found screen's glow zooms for ever: its frames come only as the clock moves (drawn), not on each idle.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(TioFoundActivity::class.java, found).setup().also { controllers += it }.get()
        runUntil { drawn(); semanticsNodes(screen.window.decorView).any { it.text()?.contains("+2 XRP") == true } }
        // The reward row: its label, then the reward.
        assertEquals(listOf("REWARD", "+2 XRP"), listOf("title", "value").map { node(screen.window.decorView, "treasure_hunt_catch_result_reward_$it")?.text() })
    }

    @Test
    fun theTradingScreensItemIsCaught() {
        val account = hunter("trader@example.com", Instant.now().minus(Duration.ofHours(1)), Instant.now().plus(Duration.ofDays(30)))
        backend.server.state.campaignsActivated += account.profileUuid to SLUG
        // The token goes to the rates socket as a sign-in hands it over (the pairs' rates come from it).
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("navigation", "navigation_exchange")).setup().also { controllers += it }.get()

        // A pair of the Swap tab's list opens the trading screen, which shows its hunt item; its catch opens the found screen.
        var pairs: ExchangePairsFragment? = null
        runUntil {
            pairs = fragments(main.supportFragmentManager).filterIsInstance<ExchangePairsFragment>().firstOrNull()
            pairs?.view != null && (pairs!!.binding.pairsRecycler.adapter?.itemCount ?: 0) > 0
        }
        row(checkNotNull(pairs).binding.pairsRecycler, 0).performClick()
        val trading = Robolectric.buildActivity(TradingActivity::class.java, started(main, TradingActivity::class.java.name))
            .setup().also { controllers += it }.get()
        val close = main.getString(R.string.melrizo_panel_close)
        runUntil { drawn(); semanticsNodes(trading.window.decorView).any { it.text() == close } }
        val overlay = composeRoots(trading.window.decorView).map { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { nodes -> nodes.any { it.text() == close } }
        click(overlay.first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(it).none { n -> n.text() == close } })
        val found = started(trading, TioFoundActivity::class.java.name)
        assertEquals(MelriZoType.HUNT_ITEM_3.ordinal, found.getIntExtra("data.index", -1))
        assertEquals(1, backend.server.state.dishesCaught.keys.count { it.first == account.profileUuid })
    }

    @Test
    fun theStakingScreensItemIsCaught() {
        val account = hunter("linker@example.com", Instant.now().minus(Duration.ofHours(1)), Instant.now().plus(Duration.ofDays(30)))
        val state = backend.server.state
        state.campaignsActivated += account.profileUuid to SLUG
        // An offer opens once the wallet holds its least stake.
        state.deposit(state.openCryptoWallet(account, "LINK", "ETHEREUM").uuid, BigDecimal("10"))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("navigation", "navigation_earn")).setup().also { controllers += it }.get()

        // The earn tab's fixed-term LINK offer opens the staking screen, which shows its hunt item; its catch opens the found screen.
        val fixed = main.getString(R.string.staking_fixed_term)
        val offer = {
            semanticsNodes(main.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .firstOrNull { n -> semanticsNodes(n).mapNotNull { it.text() }.containsAll(listOf("LINK", fixed)) }
        }
        // The offers' list scrolled to its end, where the LINK offers are.
        runUntil { drawn(); semanticsNodes(main.window.decorView).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 10_000f) }; offer() != null }
        click(checkNotNull(offer()))
        val staking = Robolectric.buildActivity(StakingActivity::class.java, started(main, StakingActivity::class.java.name))
            .setup().also { controllers += it }.get()
        val close = main.getString(R.string.melrizo_panel_close)
        runUntil { drawn(); semanticsNodes(staking.window.decorView).any { it.text() == close } }
        val overlay = composeRoots(staking.window.decorView).map { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { nodes -> nodes.any { it.text() == close } }
        click(overlay.first { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(it).none { n -> n.text() == close } })
        val found = started(staking, TioFoundActivity::class.java.name)
        assertEquals(MelriZoType.HUNT_ITEM_4.ordinal, found.getIntExtra("data.index", -1))
        assertEquals(1, state.dishesCaught.keys.count { it.first == account.profileUuid })
    }

    @Test
    fun theCampaignsEndShowsTheHuntsResult() {
        val account = hunter("finisher@example.com", Instant.now().minus(Duration.ofDays(31)), Instant.now().minus(Duration.ofDays(1)))
        val state = backend.server.state
        state.campaignsActivated += account.profileUuid to SLUG
        state.dishesCaught[Triple(account.profileUuid, SLUG, ChallengeRoutes.dishUuid(SLUG, 1))] = Instant.now().minus(Duration.ofDays(3))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().also { controllers += it }.get()

        val finished = started(main, TioFinishedActivity::class.java.name)
        assertEquals(listOf("2", 1), listOf(finished.getStringExtra("total"), finished.getIntExtra("collected_count", -1)))
        // The result: the reward row (its label, then the rewards) and the button that closes it.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(TioFinishedActivity::class.java, finished).setup().also { controllers += it }.get()
        val root = screen.window.decorView
        runUntil { drawn(); node(root, "treasure_hunt_catch_result_reward_value") != null }
        assertEquals(listOf("YOUR REWARD", "2 USDC", "Got it"), listOf("reward_title", "reward_value", "button").map { node(root, "treasure_hunt_catch_result_$it")?.let { n -> n.text() ?: semanticsNodes(n).firstNotNullOfOrNull { c -> c.text() } } })
    }

    @Test
    fun theToolbarsHuntSheetShowsTheVerifiedUsersHuntAndItsControlsAnswer() {
        val account = hunter("sheet@example.com", Instant.now().minus(Duration.ofHours(1)), Instant.now().plus(Duration.ofDays(30)))
        val state = backend.server.state
        state.campaignsActivated += account.profileUuid to SLUG
        listOf(1, 3).forEach { state.dishesCaught[Triple(account.profileUuid, SLUG, ChallengeRoutes.dishUuid(SLUG, it))] = Instant.now() }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().also { controllers += it }.get()
        runUntil { drawn(); node(main.window.decorView, "treasure_hunt_toolbar_badge_text")?.text() == "2/6" }

        // The sheet: the hunt under way, the caught count, the two found points, the button that keeps hunting.
        openSheet(main)
        runUntil { drawn(); sheetTexts()[1] == main.getString(R.string.treasure_hunt_status_button_keep_hunting) }
        assertEquals(listOf(main.getString(R.string.treasure_hunt_status_ongoing_primary), main.getString(R.string.treasure_hunt_status_button_keep_hunting), "2/6"), sheetTexts())
        val found = (0 until 6).filter { tagged("treasure_hunt_status_point_$it")?.config?.contains(SemanticsProperties.Disabled) == false }
        assertEquals(2, found.size)
        // A found point opens its found screen (not just caught), with its reward; the terms link opens the terms' address.
        click(tagged("treasure_hunt_status_point_${found[1]}")!!)
        val point = started(main, TioFoundActivity::class.java.name)
        assertEquals(listOf(found[1], false, "2 XRP"), listOf(point.getIntExtra("data.index", -1), point.getBooleanExtra("is_just_caught", true), point.getStringExtra("reward")))
        click(semanticsNodes(tagged("treasure_hunt_status_terms_text")!!).last { it.config.contains(SemanticsActions.OnClick) })
        runUntil { drawn(); shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://company.example/en/legal/digital-hunt-terms-conditions/", shadowOf(main).nextStartedActivity?.dataString)
        // The button, then the close X, close the sheet.
        for (control in listOf("treasure_hunt_status_main_button", "treasure_hunt_status_close_button")) {
            if (sheet(main) == null) openSheet(main)
            click(tagged(control)!!)
            runUntil { drawn(); sheet(main) == null }
            assertEquals(null, sheet(main))
        }
    }

    @Test
    fun theUnverifiedUsersHuntSheetOpensTheVerification() {
        val account = hunter("unverified@example.com", Instant.now().minus(Duration.ofHours(1)), Instant.now().plus(Duration.ofDays(30)))
        // The stand-in's campaign reads an account without a name as not verified (kycPassed false).
        account.firstName = null
        backend.server.state.campaignsActivated += account.profileUuid to SLUG
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().also { controllers += it }.get()
        openSheet(main)
        runUntil { drawn(); sheetTexts()[2] == "0/6" }
        assertEquals(listOf(main.getString(R.string.treasure_hunt_status_not_started_primary), main.getString(R.string.treasure_hunt_status_button_verify), "0/6"), sheetTexts())
        click(tagged("treasure_hunt_status_main_button")!!)
        assertEquals(ChallengeMessage.MAIN, started(main, SumsubActivity::class.java.name).getSerializableExtra("scenario"))
    }

    /** The toolbar's hunt button, then the status sheet shown. */
    private fun openSheet(main: MainActivity) {
        click(node(main.window.decorView, "dashboard_treasure_hunt_toolbar_button")!!)
        runUntil { drawn(); tagged("treasure_hunt_status_main_button") != null }
    }

    private fun sheet(main: MainActivity) = fragments(main.supportFragmentManager).firstOrNull { it is MelriZoStatusBottomSheet }

    /** The sheet's description, its button's text and its caught count. */
    private fun sheetTexts() = listOf("description_primary", "main_button", "caught_chip_value")
        .map { tagged("treasure_hunt_status_$it")?.let { n -> n.text() ?: semanticsNodes(n).firstNotNullOfOrNull { c -> c.text() } } }

    /** A verified, signed-in account that has accepted the terms, while the stand-in runs the hunt's campaign from [start] to [end]. */
    private fun hunter(email: String, start: Instant, end: Instant) = backend.signIn(email).also { account ->
        account.firstName = "Jordi"
        account.countryAlpha3 = "ESP"
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.campaigns[SLUG] = start to end
        afterSessionStart { }
    }

    @After
    fun endTheScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
        ShadowChoreographer.setPaused(false)
    }

    companion object {
        private const val SLUG = "saint-jordi-hunt"

        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
